// Stand-in for io.realm.RealmQuery (library Realm, not usable here): conditions on the fields of one
// model class, evaluated over the rows of the in-memory store. Conditions in a row are AND-ed; or()
// starts a new alternative (AND binds tighter than OR). sort() and limit() apply in the order called,
// each sort stable, so the last sort decides first. Numbers compare by value across Integer/Long/Short/
// Byte (and Float/Double); null field values match only equalTo(null) and never an ordering condition.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final MemoryStore.Model model;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<UnaryOperator<List<RealmObject>>> descriptors = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = MemoryStore.model(clazz);
        alternatives.add(new ArrayList<>());
    }

    // ---- equality ----

    public RealmQuery<E> equalTo(String fieldName, String value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Short value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Byte value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Float value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Date value) { return eq(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, byte[] value) { return eq(fieldName, value, true); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Long value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Short value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Byte value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Float value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Double value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Date value) { return eq(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, byte[] value) { return eq(fieldName, value, false); }

    // ---- ordering conditions ----

    public RealmQuery<E> lessThan(String fieldName, Integer value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Long value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Short value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Byte value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Float value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Double value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c < 0); }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Integer value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Long value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Short value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Byte value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Float value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Double value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return cmp(fieldName, value, c -> c <= 0); }

    public RealmQuery<E> greaterThan(String fieldName, Integer value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Long value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Short value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Byte value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Float value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Double value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c > 0); }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Integer value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Long value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Short value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Byte value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Float value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Double value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) { return cmp(fieldName, value, c -> c >= 0); }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Integer from, Integer to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Long from, Long to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Float from, Float to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Double from, Double to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Date from, Date to) { return range(fieldName, from, to); }

    public RealmQuery<E> in(String fieldName, String[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Integer[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Long[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Short[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Byte[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Float[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Double[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Boolean[] values) { return any(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Date[] values) { return any(fieldName, values); }

    // ---- strings (case sensitive) ----

    public RealmQuery<E> contains(String fieldName, String value) {
        return text(fieldName, value, (s, v) -> s.contains(v));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, value, (s, v) -> s.startsWith(v));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return text(fieldName, value, (s, v) -> s.endsWith(v));
    }

    /**
     * '*' matches any run of characters, '?' any single character; everything else literally.
     */
    public RealmQuery<E> like(String fieldName, String value) {
        if (value == null) {
            return eq(fieldName, null, true);
        }
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char ch : value.toCharArray()) {
            if (ch == '*' || ch == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(ch == '*' ? ".*" : ".");
            } else {
                literal.append(ch);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return text(fieldName, value, (s, v) -> pattern.matcher(s).matches());
    }

    // ---- grouping ----

    /** Conditions are AND-ed anyway; kept so chains read as written. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<>());
        return this;
    }

    // ---- order and size ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0
                || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<RealmObject> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field field = model.field(fieldNames[i]);
            boolean ascending = sortOrders[i] != Sort.DESCENDING;
            Comparator<RealmObject> one = (a, b) -> {
                // Nulls come first in ascending order.
                int c = compareNullsFirst(model.get(a, field), model.get(b, field));
                return ascending ? c : -c;
            };
            comparator = comparator == null ? one : comparator.thenComparing(one);
        }
        final Comparator<RealmObject> order = comparator;
        descriptors.add(rows -> {
            List<RealmObject> sorted = new ArrayList<>(rows);
            Collections.sort(sorted, order);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was " + limit);
        }
        descriptors.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        List<RealmObject> rows = matching();
        for (UnaryOperator<List<RealmObject>> descriptor : descriptors) {
            rows = descriptor.apply(rows);
        }
        List<E> typed = new ArrayList<>(rows.size());
        for (RealmObject row : rows) {
            typed.add(clazz.cast(row));
        }
        return new RealmResults<>(typed);
    }

    /**
     * The first row in the query's order, or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The largest value of a numeric field over the matching rows (sort and limit aside), or null when
     * no row has a value. Integer fields give a Long.
     */
    public Number max(String fieldName) {
        Field field = model.field(fieldName);
        Class<?> type = field.getType();
        if (!Number.class.isAssignableFrom(type) && !(type.isPrimitive() && type != boolean.class && type != char.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        Number max = null;
        for (RealmObject row : matching()) {
            Object value = model.get(row, field);
            if (value instanceof Number && (max == null || compare(value, max) > 0)) {
                max = (Number) value;
            }
        }
        if (max == null) {
            return null;
        }
        return integral(max) ? (Number) max.longValue() : max;
    }

    // ---- evaluation ----

    private List<RealmObject> matching() {
        List<RealmObject> result = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            if (matches(row)) {
                result.add(row);
            }
        }
        return result;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> alternative : alternatives) {
            if (alternative.isEmpty() && alternatives.size() > 1) {
                continue;
            }
            boolean all = true;
            for (Predicate<Object> condition : alternative) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> eq(String fieldName, Object value, boolean equal) {
        Field field = model.field(fieldName);
        return add(row -> same(model.get(row, field), value) == equal);
    }

    private RealmQuery<E> cmp(String fieldName, Object value, IntTest test) {
        Field field = model.field(fieldName);
        return add(row -> {
            Object stored = model.get(row, field);
            return stored != null && value != null && test.test(compare(stored, value));
        });
    }

    private RealmQuery<E> range(String fieldName, Object from, Object to) {
        Field field = model.field(fieldName);
        return add(row -> {
            Object stored = model.get(row, field);
            return stored != null && from != null && to != null
                    && compare(stored, from) >= 0 && compare(stored, to) <= 0;
        });
    }

    private RealmQuery<E> any(String fieldName, Object[] values) {
        Field field = model.field(fieldName);
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Object> list = Arrays.asList(values);
        return add(row -> {
            Object stored = model.get(row, field);
            for (Object value : list) {
                if (same(stored, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> text(String fieldName, String value, TextTest test) {
        Field field = model.field(fieldName);
        return add(row -> {
            Object stored = model.get(row, field);
            return stored instanceof String && value != null && test.test((String) stored, value);
        });
    }

    private interface IntTest {
        boolean test(int comparison);
    }

    private interface TextTest {
        boolean test(String stored, String value);
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    private static boolean integral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with "
                + b.getClass().getSimpleName());
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return compare(a, b);
    }
}
