/*
 * Nested data classes model a three-level address tree, province to city to district, where each
 * level keeps a list of the next. Districts end the tree with plain village name strings.
 */
package com.rensafen.aider.other.libs.addresspicker.bean;

import java.util.ArrayList;

public class ProvinceCityDistrict {
    public  ArrayList<Province> provinces;

    public static class Province {
        public String id;
        public String name;
        public ArrayList<City> cities;
    }

    public static class City {
        public String id;
        public String name;
        public String province;
        public  ArrayList<District> districts;
    }

    public static class District {
        public String id;
        public String name;
        public ArrayList<String> villages;
    }
}
