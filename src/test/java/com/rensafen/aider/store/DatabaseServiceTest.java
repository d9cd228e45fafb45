package com.rensafen.aider.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DataRecordSort;
import com.rensafen.aider.database.DatabaseHelper;
import com.rensafen.aider.database.DatabaseService;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.profile.UserCarModel;

import org.junit.Test;

import java.util.Date;
import java.util.List;

/** The local store as the app's presenters use it: the default car, and the recent cities of the city picker. */
public class DatabaseServiceTest extends AppTestCase {

    private final DatabaseService db = DatabaseHelper.getInstance().openDatabaseService();

    @Test
    public void savesFindsAndDeletesTheDefaultCar() throws Exception {
        String account = "1390000" + System.nanoTime() % 10000;
        UserCarModel car = new UserCarModel();
        car.setAccount(account);
        car.setPlateNum("粤B12345");
        car.setDefSelected(1);
        db.insert(car, true);
        assertTrue(car.getCid() != null);

        DataRecordCriteria mine = new DataRecordCriteria.Builder().equalTo("account", account)
                .and().equalTo("defSelected", Integer.valueOf(1)).build();
        List<UserCarModel> found = db.findByCriteria(UserCarModel.class, mine);
        assertEquals(1, found.size());
        assertEquals("粤B12345", found.get(0).getPlateNum());
        assertEquals("粤B12345", db.findByPrimaryKey(UserCarModel.class, car.getCid()).getPlateNum());

        assertEquals(Integer.valueOf(1), db.deleteByCriteria(UserCarModel.class, mine));
        assertTrue(db.findByCriteria(UserCarModel.class, mine).isEmpty());
        assertNull(db.findByPrimaryKey(UserCarModel.class, car.getCid()));
    }

    @Test
    public void recentCitiesComeBackLatestFirstThreeAtMost() throws Exception {
        for (String name : new String[]{"杭州市", "宁波市", "广州市", "佛山市"}) {
            CityModel city = new CityModel();
            city.setName(name);
            city.setCreateTime(new Date());
            db.insert(city, true);
        }
        DataRecordCriteria latest = new DataRecordCriteria.Builder().sort("cid", DataRecordSort.DESCENDING).build();
        List<CityModel> recent = db.findByCriteria(CityModel.class, latest, 3L);
        assertEquals(3, recent.size());
        assertEquals("佛山市", recent.get(0).getName());
        assertEquals("广州市", recent.get(1).getName());
        assertEquals("宁波市", recent.get(2).getName());
    }
}
