/*
 * Wraps Realm create, read, update, delete and count operations for any RealmObject subclass
 * behind one service object. The synchronous methods open a Realm from
 * DatabaseHelper.getConfiguration(), do their writes inside a transaction, and close the Realm in
 * a finally block or catch handler. Every ...Async method runs its synchronous counterpart on a
 * new single-thread executor that is shut down right after the task is queued. When a callback is
 * given, the async method posts the result or the caught exception to the main-thread handler.
 * Criteria methods turn the string from DataRecordCriteria.getSql() into a RealmQuery through
 * createQuery, which splits it on "|" and reads the Java type of each literal from its suffix.
 * Primary-key methods find the @PrimaryKey field by reflection, and update methods copy field
 * values onto a detached copy, then write it back with copyToRealmOrUpdate.
 */
package com.rensafen.aider.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据库服务
 *
 */
public class DatabaseService {

    /**
     * 范型对象为空的错误提示信息
     */
    private final String GENERIC_OBJECT_NULL_ERR_MSG = "Generic object cannot be null";

    /**
     * 范型的类为空的错误提示信息
     */
    private final String GENERIC_CLASS_NULL_ERR_MSG = "Generic class cannot be null";

    /**
     * 查询条件为空的错误提示信息
     */
    private final String QUERY_CRITERIA_NULL_ERR_MSG = "Generic class cannot be null";

    /**
     * 数据库服务主键为空的错误提示信息
     */
    private final String  PRIMARY_KEY_NULL_ERR_MSG = "Generic class cannot be null";

    /**
     * 在主线程回调结果的辅助类
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 插入数据对象
     * @param object 插入对象
     * @param <E>  继承RealmObject
     */
    public <E extends RealmObject>void  insert(E object){
        // A null object fails here with a NullPointerException before any Realm is opened.
        // Realm.insert writes the row without handing back a managed copy, so the caller's object
        // stays unmanaged.
        checkGenericCriteriaNull(object,null);
        // A new Realm instance is opened for this call alone. The finally block below closes it
        // even when beginTransaction or insert throws.
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            mRealm.beginTransaction();
                mRealm.insert(object);
            mRealm.commitTransaction();
        }finally {
            mRealm.close();
        }
    }

    /**
     * 异步插入数据对象
     * @param object 异步插入对象
     * @param <E>  对象继承RealmObject
     */
    public <E extends RealmObject>void  insertAsync(E object){
        // A fresh executor is created per call. Calling shutdown() right after execute lets the
        // queued insert finish and then lets the worker thread end. Any exception from insert,
        // such as the NullPointerException for a null object, is thrown on the worker thread and
        // never reaches the caller.
        ExecutorService insert = Executors.newSingleThreadExecutor();
        insert.execute(() -> insert(object));
        insert.shutdown();
    }

    /**
     * 插入数据对象
     * @param object 插入对象
     * @param autoIncrement 对象主键是否Long/Integer是自增,true(是),false(否)
     * @param <E>  对象继承RealmObject
     * @throws NoSuchFieldException 没有该主键异常(对象是自增长 主键是Long或Integer)
     */
    public <E extends RealmObject>void  insert(E object,boolean autoIncrement)
            throws NoSuchFieldException, IllegalAccessException {
        // With autoIncrement false the method does the same as insert(object). With true, a key is
        // generated only when the key field is still null.
        if (autoIncrement){
            checkGenericCriteriaNull(object,null);
            Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
            try {
                // getPrimaryKeyName throws NoSuchFieldException when no field carries @PrimaryKey.
                // getDeclaredField looks only at fields declared on the object's own class, not
                // inherited ones.
                String fieldName = getPrimaryKeyName(object.getClass());
                Field pkField = object.getClass().getDeclaredField(fieldName);
                pkField.setAccessible(true);
                // A non-null key means the caller already chose the id, so the plain insert is
                // used, and the Realm opened above is still closed by this method's finally block.
                // A primitive long or int key field reads back as a boxed, non-null value, so
                // objects with such a field always take this branch.
                if (pkField.get(object) != null){ //主键存在直接插入
                    insert(object);
                    return;
                }

                // The transaction is opened before max() is read. Realm allows one write
                // transaction at a time, so reading the current maximum and inserting the new row
                // happen under the same write lock.
                mRealm.beginTransaction();
                // Both holders start at -1 as a "not set" marker, and only the one that matches
                // the field's boxed type is overwritten. Example: an Integer key whose stored
                // maximum is 41 sets primaryKeyValue to 42 while primaryKeyValue1 stays -1, so 42
                // is written as an Integer.
                Integer primaryKeyValue = -1;
                Long primaryKeyValue1 = -1L;
                // The comparison is on the exact field type, so only boxed Long and Integer key
                // fields get a generated value. Any other key type, such as String, goes to the
                // else branch.
                if (pkField.getType() == Long.class){
                    // max() returns null on an empty table, so the first row gets key 1. Otherwise
                    // the key is the stored maximum plus one. Example: stored keys 3 and 7 give 8.
                    Number n = mRealm.where(object.getClass()).max(fieldName);
                    primaryKeyValue1 = n == null ? 1 : (n.longValue() +1);
                }else if(pkField.getType() == Integer.class){
                    Number n = mRealm.where(object.getClass()).max(fieldName);
                    primaryKeyValue = n == null ?  1 : (n.intValue() +1);
                }else {
                    // The write transaction is cancelled before throwing, so the finally block
                    // closes a Realm that has no open transaction.
                    mRealm.cancelTransaction();
                    throw new IllegalArgumentException("The auto-increment primary key must be " +
                            "an integer or long variable type");
                }
                // The (Object) cast stops the conditional from unboxing both branches and
                // promoting them to long. Without it, an Integer field would be handed a Long and
                // Field.set would throw IllegalArgumentException.
                pkField.set(object,(primaryKeyValue != -1) ? (Object) primaryKeyValue :primaryKeyValue1);
                // The generated key is written into the caller's object before the insert, so the
                // caller can read the assigned id after the method returns.
                mRealm.insert(object);
                mRealm.commitTransaction();
            }finally {
                mRealm.close();
            }
        }else {
            insert(object);
        }
    }

    /**
     * 异步插入数据对象
     * @param object 插入对象
     * @param autoIncrement 对象主键是否Long/Integer是自增,true(是),false(否)
     * @param <E>  对象继承RealmObject
     */
    public <E extends RealmObject>void  insertAsync(E object,boolean autoIncrement) {
        // Both the checked reflection exceptions and the IllegalArgumentException for an
        // unsupported key type are caught and printed on the worker thread. There is no callback,
        // so the caller receives no signal that the insert failed.
        ExecutorService insert = Executors.newSingleThreadExecutor();
        insert.execute(() -> {
            try {
                this.insert(object,autoIncrement);
            } catch (Exception  e) {
                e.printStackTrace();
            }
        });
        insert.shutdown();
    }

    /**
     * 根据主键来删除对象
     * @param e  泛型的class
     * @param  primaryKeyValue 主键值(long)
     * @param <E>  对象继承RealmObject
     * @return 返回影响的行数
     * @throws   NoSuchFieldException 没有主键字段异常
     */
    public <E extends RealmObject>Integer  deleteByPrimaryKey(Class<E> e, Long primaryKeyValue)
            throws NoSuchFieldException {
        // Only a null class is rejected. A null key passes this check and is given to equalTo
        // unchanged.
        checkClassPrimarykeyNull(e,primaryKeyValue);

        // count stays 0 when no row has the key. Because only the first match is deleted, the
        // result is 0 or 1.
        int  count = 0;
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        // getPrimaryKeyName finds the key column by reflection on the class. findFirst returns
        // null when no row holds this key value.
        RealmObject result  =  mRealm.where(e)
                .equalTo(getPrimaryKeyName(e), primaryKeyValue).findFirst();
        if (result != null){
            try {
                // isValid confirms the managed row still exists before the delete runs inside its
                // own write transaction.
                if (result.isValid()){ //数据库中的数据存在
                    mRealm.beginTransaction();
                     ((E)result).deleteFromRealm();
                    mRealm.commitTransaction();
                    count = 1;
                }
            }catch (Throwable t) {
                // On any failure inside the block, the Realm is closed here and the throwable is
                // rethrown. The normal path closes it at the end instead, so each path closes
                // exactly once.
                mRealm.close();
                throw t;
            }
        }
        mRealm.close();

        return count;
    }

    /**
     * 根据主键来删除对象(异步)
     * @param e  泛型的class
     * @param  primaryKeyValue 主键值(long)
     * @param  allback 返回影响的行数回调(可以为空)
     * @param <E>  对象继承RealmObject
     */
    public <E extends RealmObject>void  deleteByPrimaryKeyAsync(Class<E> e, Long primaryKeyValue,
                                                                @Nullable DatabaseCallback<Integer> allback){
        // Only NoSuchFieldException is caught here. The count is posted through the main-thread
        // handler so the callback can safely touch UI. When the callback is null, the result is
        // discarded.
        ExecutorService delete = Executors.newSingleThreadExecutor();
        delete.execute(() -> {
            try {
                int  count = deleteByPrimaryKey(e,primaryKeyValue);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess((Integer) count));
                }
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        delete.shutdown();
    }

    /**
     * 根据查询条件来删除对象
     * @param e  继承RealmObject的对象的类
     * @param criteria  对象的查询条件
     * @param <E>  对象继承RealmObject
     * @return 返回影响的行数
     * @throws NullPointerException 范型的类为空/查询条件为空的异常
     */
    public <E extends RealmObject> Integer deleteByCriteria(Class<E> e,DataRecordCriteria  criteria)
            throws NullPointerException, ParseException {
        // checkClassCriteriaNull rejects a null class and, when criteria is present, a null
        // getSql() string. It does not reject null criteria itself, which createQuery then
        // dereferences.
        checkClassCriteriaNull(e,criteria);

        int count = 0;
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            // createQuery parses the criteria string into conditions. A ParseException from a date
            // literal propagates out, and the Realm is still closed by the finally block.
            RealmQuery  queryDelete = createQuery(mRealm,e,criteria);
            RealmResults<E> results = queryDelete.findAll();
            // The size is read before the deletions, so the returned count is the number of rows
            // that matched. All deletions commit together in one transaction.
            if (results != null &&  results.size() > 0){
                count = results.size();
                mRealm.beginTransaction();
                for ( E item : results){
                    item.deleteFromRealm();
                }
                mRealm.commitTransaction();
            }
        } finally {
            mRealm.close();
        }
        return  count;
    }

    /**
     * 根据查询条件来删除对象 异步来执行
     * @param e  继承RealmObject的对象的类
     * @param criteria  对象的查询条件
     * @param allback 返回影响的行数回调(可以为空)
     * @param <E>  对象继承RealmObject
     */
    public <E extends RealmObject> void  deleteByCriteriaAsync(Class<E> e,DataRecordCriteria  criteria,
                                           @Nullable DatabaseCallback<Integer> allback){
        // Every Exception from deleteByCriteria is caught, including ParseException and the
        // NullPointerExceptions raised by the null checks. It is reported through onError on the
        // main thread.
        ExecutorService delete = Executors.newSingleThreadExecutor();
        delete.execute(() -> {
            try {
                int  count = deleteByCriteria(e,criteria);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess((Integer) count));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        delete.shutdown();
    }

    /**
     * 删除制定对象的所有表数据
     * @param e  继承RealmObject的对象的类
     * @param <E> 对象继承RealmObject
     * @return 返回影响行数
     */
    public <E extends RealmObject>Integer deleteAll(Class<E> e) {
        // Only the class is checked because there is no criteria. The returned count is the number
        // of rows the table held before the deletion.
        checkClassCriteriaNull(e,null);
        int count = 0;
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            RealmResults<E> result = mRealm.where(e).findAll();
            if (result != null && result.size()>0){
                count = result.size();
                mRealm.beginTransaction();
                    for (E item : result){
                        item.deleteFromRealm();
                    }
                mRealm.commitTransaction();
            }
        }finally {
            mRealm.close();
        }
        return count;
    }

    /**
     * 删除制定对象的所有表数据异步回调
     * @param e  继承RealmObject的对象的类
     * @param  allback 返回影响的行数回调(可以为空)
     * @param <E> 对象继承RealmObject（异步执行）
     */
    public <E extends RealmObject>void deleteAllAsync(Class<E> e,
                                                      @Nullable DatabaseCallback<Integer> allback) {
        // Works like deleteByCriteriaAsync, with the row count of the cleared table passed to
        // onSuccess.
        ExecutorService delete = Executors.newSingleThreadExecutor();
        delete.execute(() -> {
            try {
                int count = deleteAll(e);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(count));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        delete.shutdown();
    }

    /**
     * 删除制定对象的所有表数据(异步执行不需要回调)
     * @param e  继承RealmObject的对象的类
     * @param <E> 对象继承RealmObject
     */
    public <E extends RealmObject>void deleteAllAsync(Class<E> e) {
        // With no callback, an exception from deleteAll, such as a null class, is thrown on the
        // worker thread and goes unobserved.
        ExecutorService delete = Executors.newSingleThreadExecutor();
        delete.execute(() -> deleteAll(e));
        delete.shutdown();
    }

    /**
     * 根据主键全量更新
     * @param object 更新对象实例
     * @param <E> 继承realmobject对象
     * @return 更新结果(0次数,1成功)
     */
    public <E extends RealmObject>Integer updateByPrimaryKey(E object) throws
            NoSuchFieldException, IllegalAccessException {
        // getPrimaryKeyValuePair returns a one-entry map of key name to key value. It throws
        // NullPointerException when the key value is null and NoSuchFieldException when the class
        // has no @PrimaryKey field.
        checkGenericCriteriaNull(object,null);
        int result = 0;
        final Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());

        try {
            Map<String,Object> kv = getPrimaryKeyValuePair(object);
            E some =  (E)createQuery(mRealm,(Class<E>) object.getClass(),kv).findFirst();
            if (some != null){
                // Managed Realm objects read and write through the database rather than their Java
                // fields, so the row is detached first. That way the reflective writes in
                // copyProperties land on plain fields.
                some = mRealm.copyFromRealm(some);
                mRealm.beginTransaction();
                    // With selective false, every paired non-key field is copied, nulls included,
                    // so a field left null in object becomes null in the row. copyToRealmOrUpdate
                    // then overwrites the row that has the same primary key.
                    some = copyProperties(object,some,false);
                    mRealm.copyToRealmOrUpdate(some);
                mRealm.commitTransaction();
                // The result is 1 only when a row with the key was found and rewritten. When the
                // key matches nothing, the method returns 0 and writes nothing.
                result = 1;
            }
        }finally {
            mRealm.close();
        }
        return result;
    }

    /**
     * 根据主键全量更新(异步执行器)
     * @param object 更新对象实例
     * @param allback 更新结果回调(影响函数)
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject> void updateByPrimaryKeyAsync(E object,
                                   @Nullable DatabaseCallback<Integer> allback){
        // Every Exception is caught, including NoSuchFieldException for a class without a key, and
        // delivered to onError on the main thread.
        ExecutorService update = Executors.newSingleThreadExecutor();
        update.execute(() -> {
            try {
                int updateResult = updateByPrimaryKey(object);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(updateResult));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        update.shutdown();
    }

    /**
     * 根据更新条件全量更新
     * @param  object 更新对象实例
     * @param  criteria 更新条件
     * @param <E> 继承realmobject对象
     * @return 影响行数
     */
    public <E extends RealmObject>Integer updateByCriteria(E object,DataRecordCriteria criteria)
            throws IllegalAccessException, ParseException {
        // Every row matched by the criteria receives all of object's non-key field values. The
        // return value is the number of rows matched, or 0 when nothing matched.
        checkGenericCriteriaNull(object,criteria);
        int result = 0;
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        Class<E> e =  (Class<E>) object.getClass();
        try {
           RealmQuery<E> query = this.createQuery(mRealm,e,criteria);
           RealmResults<E> resultSet =query.findAll();
           if ( resultSet != null && resultSet.size() > 0){
               mRealm.beginTransaction();
               for (E ele : resultSet){
                   // Each row is detached, overwritten and written back under its own primary key,
                   // because copyProperties never touches @PrimaryKey fields. Each row therefore
                   // keeps its identity instead of collapsing onto object's key.
                   ele = mRealm.copyFromRealm(ele);
                   ele = copyProperties(object,ele,false); //复制属性值
                   mRealm.copyToRealmOrUpdate(ele);
               }
               mRealm.commitTransaction();
               result = resultSet.size();
           }
        }finally {
            mRealm.close();
        }
        return result;
    }

    /**
     * 根据更新条件全量更新(异步执行器)
     * @param  object 更新对象实例
     * @param  criteria 更新条件
     * @param allback 更新结果回调(影响函数)
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject> void updateByCriteriaAsync(E object,
                          @Nullable DataRecordCriteria criteria, DatabaseCallback<Integer> allback){
        // Only IllegalAccessException and ParseException are caught. A NullPointerException from
        // the null checks, for example with null criteria, is thrown on the worker thread and
        // never reaches the callback.
        ExecutorService update = Executors.newSingleThreadExecutor();
        update.execute(() -> {
            try {
                int updateResult = updateByCriteria(object,criteria);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(updateResult));
                }
            } catch (IllegalAccessException | ParseException ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        update.shutdown();
    }

    /**
     * 根据更新条件选择更新(只更新针对于制定字段)
     * @param  object 更新对象实例
     * @param  criteria 更新条件
     * @param <E> 继承realmobject对象
     * @return 影响行数
     */
    public <E extends RealmObject>Integer updateByCriteriaSelective(
            E object,DataRecordCriteria criteria) throws IllegalAccessException, ParseException {
        // Works like updateByCriteria, except that copyProperties runs in selective mode.
        checkGenericCriteriaNull(object,criteria);
        int result = 0;
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        Class<E> e =  (Class<E>) object.getClass();
        try {
            RealmQuery<E> query = this.createQuery(mRealm,e,criteria);
            RealmResults<E> resultSet =query.findAll();
            if ( resultSet != null && resultSet.size() > 0){
                mRealm.beginTransaction();
                for (E ele : resultSet){
                    ele = mRealm.copyFromRealm(ele);
                    // Selective mode skips source fields whose value is null, so only the fields
                    // set on object overwrite the row. Example: name "a" with age null changes
                    // only name. Primitive fields read back as non-null boxes, so they are always
                    // copied.
                    ele = copyProperties(object,ele,true); //复制非空属性值
                    mRealm.copyToRealmOrUpdate(ele);
                }
                mRealm.commitTransaction();
                result = resultSet.size();
            }
        }finally {
            mRealm.close();
        }
        return result;
    }

    /**
     * 根据更新条件选择更新(只更新针对于制定字段)(异步执行器)
     * @param  object 更新对象实例
     * @param  criteria 更新条件
     * @param  allback 结果回调
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void updateByCriteriaSelectiveAysnc(E object,
                @Nullable DataRecordCriteria criteria, DatabaseCallback<Integer>  allback){
        // As in updateByCriteriaAsync, only the two checked exceptions are routed to onError.
        ExecutorService update = Executors.newSingleThreadExecutor();
        update.execute(() -> {
            try {
                int result = updateByCriteriaSelective(object,criteria);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(result));
                }
            } catch (IllegalAccessException | ParseException ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        update.shutdown();
    }

    /**
     * 根据主键选择性更新
     * @param object 更新对象实例
     * @param <E> 继承realmobject对象
     * @param allback 结果回调
     */
    public <E extends RealmObject>void updateByPrimaryKeySelectiveAsync(E object,
                 @Nullable DatabaseCallback<Integer> allback){
        // Every Exception, including NoSuchFieldException and the NullPointerException for a null
        // key value, is passed to onError on the main thread.
        ExecutorService update = Executors.newSingleThreadExecutor();
        update.execute(() -> {
            try {
                int result = updateByPrimaryKeySelective(object);
                if (allback != null){
                   mainHandler.post(() -> allback.onSuccess((Integer) result));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (allback != null){
                   mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        update.shutdown();
    }

    /**
     * 根据主键选择性更新(无函数回调)
     * @param object 更新对象实例
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void updateByPrimaryKeySelectiveAsync(E object){
        // Failures are only printed on the worker thread. The caller is not told whether a row was
        // found.
        ExecutorService update = Executors.newSingleThreadExecutor();
        update.execute(() -> {
            try {
                updateByPrimaryKeySelective(object);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        update.shutdown();
    }

    /**
     * 根据主键选择性更新
     * @param object 更新对象实例
     * @return  影响行数
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>Integer updateByPrimaryKeySelective(E object)
            throws NoSuchFieldException, IllegalAccessException {
        // Follows the same lookup path as updateByPrimaryKey, but with a selective copy. The
        // result is 1 when the keyed row exists and was rewritten, and 0 when no row has that key.
        checkGenericCriteriaNull(object,null);
        int result = 1;
        final Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());

        try {
            Map<String,Object> kv = getPrimaryKeyValuePair(object);
            E some = (E) createQuery(mRealm,(Class<E>) object.getClass(),kv).findFirst();
            if (some != null){
                some = mRealm.copyFromRealm(some);
                mRealm.beginTransaction();
                some = copyProperties(object,some,true);
                mRealm.copyToRealmOrUpdate(some);
                mRealm.commitTransaction();
                result = 1;
            }else {
                result = 0;
            }
        }finally {
            mRealm.close();
        }
        return result;
    }

    /**
     * 根据主键查找(查询单个)
     * @param object 继承realmobject的Class对象
     * @param primarykeyValue 主键值
     * @param <E> 继承realmobject对象
     * @return 返回查询对象实例
     */
    public <E extends RealmObject>E findByPrimaryKey(Class<E> object,Long primarykeyValue)
            throws NoSuchFieldException {
        // A null key is not rejected by this check, so the lookup is made with null as the key
        // value.
        checkClassPrimarykeyNull(object,primarykeyValue);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        E result = null;
        try {
             E some =  mRealm.where(object).equalTo(getPrimaryKeyName(object),
                            primarykeyValue).findFirst();
             // The row is copied out before the finally block closes the Realm, because a managed
             // object becomes unusable once its Realm is closed. A miss returns null.
             if (some != null){
                 result = mRealm.copyFromRealm(some);
             }
        }finally {
            mRealm.close();
        }
        return result;
    }

    /**
     * 根据主键查找(异步回调)
     * @param object 继承realmobject的Class对象
     * @param primarykeyValue 主键值
     * @param allback 查询结果回调
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void findByPrimaryKeyAsync(Class<E> object,Long primarykeyValue,
                                                             DatabaseCallback<E> allback) {
        // A missing row is delivered to onSuccess as null. Only NoSuchFieldException is routed to
        // onError.
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            try {
                E result = findByPrimaryKey(object,primarykeyValue);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(result));
                }
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        query.shutdown();
    }

    /**
     * 根据查询条件查找
     * @param object 继承realmobject的Class对象
     * @param criteria 查询条件
     * @param <E> 继承realmobject对象
     * @return 对象实例列表
     */
    public <E extends RealmObject>List<E> findByCriteria(Class<E> object,DataRecordCriteria criteria)
            throws  ParseException{
        // copyFromRealm turns the live results into a plain detached List, so it stays readable
        // after the Realm closes. When nothing matches, the list is empty.
        checkClassCriteriaNull(object,criteria);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            RealmResults<E> results = createQuery(mRealm,object,criteria).findAll();
            return mRealm.copyFromRealm(results);
        }finally {
            mRealm.close();
        }
    }


    /**
     * 根据查询条件查找(异步回调)
     * @param object 继承realmobject的Class对象
     * @param criteria 查询条件
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void findByCriteriaAsync(Class<E> object,DataRecordCriteria criteria,
                                                        DatabaseCallback<List<E>> allback){
        // A ParseException is printed on the worker thread, and this method does not call onError
        // for it. Other exceptions are not caught and end the task without any callback.
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            try {
                List<E> result =  findByCriteria(object,criteria);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(result));
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        });
        query.shutdown();
    }


    /**
     * 根据查询条件查找
     * @param object 继承realmobject的Class对象
     * @param criteria 查询条件
     * @param limit 限制个数
     * @param <E> 继承realmobject对象
     * @return 对象实例列表
     */
    public <E extends RealmObject>List<E> findByCriteria(Class<E> object,
                                                         DataRecordCriteria criteria,long limit)
            throws ParseException{
        // A limit of zero or less means no limit. Example: limit 0 returns every matching row,
        // while limit 5 returns at most five.
        if (limit <= 0){
            return findByCriteria(object,criteria);
        }
        checkClassCriteriaNull(object,criteria);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            // The limit is applied to the built query before findAll, so at most limit rows are
            // copied out.
            RealmResults result = createQuery(mRealm,object,criteria).limit(limit).findAll();
            return  mRealm.copyFromRealm(result);
        }finally {
            mRealm.close();
        }
    }


    /**
     * 根据查询条件查找(异步回调)
     * @param object 继承realmobject的Class对象
     * @param criteria 查询条件
     * @param limit 限制个数
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void findByCriteriaAsync(Class<E> object,DataRecordCriteria criteria,
                                                           long limit,
                                                           DatabaseCallback<List<E>> allback){
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            try {
                List<E> result = findByCriteria(object,criteria,limit);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(result));
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        });
        query.shutdown();
    }

    /**
     * 查询范型制定类型表的所有行记录
     * @param object 继承realmobject的Class对象
     * @param <E> 继承realmobject对象
     * @return 对象实例列表
     */
    public <E extends RealmObject> List<E> findAll(Class<E> object){
        // Every row of the table is copied into memory as detached objects.
        checkClassCriteriaNull(object,null);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
           RealmResults<E> o = mRealm.where(object).findAll();
           return mRealm.copyFromRealm(o);
        }finally {
            mRealm.close();
        }
    }

    /**
     * 查询范型制定类型表的所有行记录(异步回调)
     * @param object 继承realmobject的Class对象
     * @param allback 查询结果回调
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void findAllAsync(Class<E> object, DatabaseCallback<List<E>> allback){
        // There is no try/catch here. An exception from findAll, such as a null class, ends the
        // task without calling the callback.
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            List<E> result =  findAll(object);
            if (allback != null){
                mainHandler.post(() -> allback.onSuccess(result));
            }
        });
        query.shutdown();
    }

    /**
     * 查询范型制定类型表的所有行记录(查询指定行数)
     * @param object 继承realmobject的Class对象
     * @param limit 指定查询行数
     * @param <E> 继承realmobject对象
     * @return 对象实例列表
     */
    public <E extends RealmObject> List<E> findAll(Class<E> object, long limit){
        // A non-positive limit falls back to returning the whole table.
        if (limit <= 0){
            return findAll(object);
        }
        checkClassCriteriaNull(object,null);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            RealmResults o = mRealm.where(object).limit(limit).findAll();
            return mRealm.copyFromRealm(o);
        }finally {
            mRealm.close();
        }
    }

    /**
     * 查询范型制定类型表的所有行记录(查询指定行数)(异步回调)
     * @param object 继承realmobject的Class对象
     * @param limit 指定查询行数
     * @param allback 查询结果回调
     * @param <E> 继承realmobject对象
     */
    public <E extends RealmObject>void findAllAsync(Class<E> object,long limit, DatabaseCallback<List<E>> allback){
        // Same as the unlimited findAllAsync: no exception handling, and the result is posted to
        // the main thread only when the callback is non-null.
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            List<E> result = findAll(object,limit);
            if (allback != null){
                mainHandler.post(() -> allback.onSuccess(result));
            }
        });
        query.shutdown();
    }

    /**
     * 统计满足条件的数据列表
     * @param object 对象实例(满足的数据条件)
     * @param <E> 继承realmobject的对象
     * @return 满足条件的个数
     */
    public <E extends RealmObject>Integer countByCriteria(E object) throws
            IllegalAccessException, IllegalArgumentException {
        // queryKeyValue collects every declared field with a non-null value, including the primary
        // key and primitive fields. The map-based createQuery turns each entry into an equalTo,
        // and Realm joins them with AND. Example: name "x" with int score 0 counts rows where name
        // is "x" and score is 0.
        checkGenericCriteriaNull(object,null);
        Realm mRealm = Realm.getInstance(DatabaseHelper.getConfiguration());
        try {
            Class<E> cls = (Class<E>) object.getClass();
            Map<String,Object> kv = queryKeyValue(object);
            if (kv != null && !kv.isEmpty()){
               return  createQuery(mRealm, cls, kv).findAll().size();
            }else {
                // An object with no non-null fields throws instead of counting the whole table.
                throw new IllegalArgumentException("Field cannot have no value");
            }
        }finally {
            mRealm.close();
        }
    }

    /**
     * 统计满足条件的数据列表(异步回调)
     * @param object 对象实例(满足的数据条件)
     * @param allback 统计结果回调
     * @param <E> 继承realmobject的对象
     */
    public <E extends RealmObject>void countByCriteriaAysnc(E object,DatabaseCallback<Integer> allback){
        // Only IllegalAccessException is caught. The IllegalArgumentException for an object with
        // no values is unchecked, so it escapes on the worker thread and no callback is made.
        ExecutorService query = Executors.newSingleThreadExecutor();
        query.execute(() -> {
            try {
                int result = countByCriteria(object);
                if (allback != null){
                    mainHandler.post(() -> allback.onSuccess(result));
                }
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
                if (allback != null){
                    mainHandler.post(() -> allback.onError(ex));
                }
            }
        });
        query.shutdown();
    }

    /**
     * 数据库服务组件的 同名字段值复制(主键除外)
     * @param from 实体对象
     * @param target 实体对象
     * @return 目标对象
     * @throws IllegalAccessException 反射异常
     */
    private <E extends  RealmObject>  E copyProperties(E from,E target,
                                                       boolean selective) throws IllegalAccessException {
        // Fields are paired by their position in the getDeclaredFields arrays, not by looking
        // names up. A pair is copied only when the names at the same index match and the target
        // field has no @PrimaryKey. Example: [id, name, age] on both objects copies name and age
        // and skips id.
        Field[] fromField = from.getClass().getDeclaredFields();
        Field[] targetField = target.getClass().getDeclaredFields();
        // Math.min keeps the index inside both arrays when the two classes declare different
        // numbers of fields.
        for (int i = 0, len = Math.min(fromField.length,targetField.length); i < len; i++) {
            Field fromitem = fromField[i]; //来源字段
            fromitem.setAccessible(true);

            Field targetitem = targetField[i]; //要复制的字段
            targetitem.setAccessible(true);
            //属性名字一致且不是主键
            if (fromitem.getName().equals(targetitem.getName()) &&
                    targetitem.getAnnotation(PrimaryKey.class) == null){
                // Selective mode copies only non-null source values, so the target keeps its
                // current value wherever the source field is null.
                if (selective){
                    if (fromitem.get(from) != null){
                        targetitem.set(target,fromitem.get(from));
                    }
                }else{
                    targetitem.set(target,fromitem.get(from));
                }
            }
        }
        return target;
    }

    /**
     * 得到主键名字和值(映射关系)
     * @param pkinstance 对象实体类
     * @return 映射Map对象 如果找不到返回null(该对象没有任何实体字段)
     * @throws NoSuchFieldException 无主键字段异常
     */
    private <E> Map<String,Object>  getPrimaryKeyValuePair(E pkinstance)
            throws NoSuchFieldException, IllegalAccessException, NullPointerException {
        // A class with no declared fields returns null. A class that has fields but no @PrimaryKey
        // field throws NoSuchFieldException at the end.
        Field[] field = pkinstance.getClass().getDeclaredFields();
        if (field.length == 0) return null;
        Map<String,Object> nv = new HashMap<>();
        for (int i = 0; i < field.length; i++) {
            Field item = field[i];
            item.setAccessible(true);
            PrimaryKey pk = item.getAnnotation(PrimaryKey.class);
            if (pk != null) {
                // A null key value throws NullPointerException with this message, so an update by
                // key cannot run without an id.
                Objects.requireNonNull(item.get(pkinstance),"Value of primary key cannot be null");
                nv.put(item.getName(),item.get(pkinstance));
                // The loop stops at the first @PrimaryKey field, so the returned map holds exactly
                // one entry.
                break;
            }
        }
        if (nv.isEmpty()){
            throw new NoSuchFieldException("No field declared @PrimaryKey annotation");
        }
        return nv;
    }

    /**
     * 查找制定范型类主键的名称
     * @param cls 被查询的范型类
     * @return 主键字段的名字(如果有的话)
     * @throws NoSuchFieldException 无主键字段异常
     */
    private <E> String getPrimaryKeyName(Class<E> cls) throws NoSuchFieldException {
        // Returns the name of the first declared field that carries @PrimaryKey, and throws
        // NoSuchFieldException when none does. Inherited fields are not searched.
        Field[] field = cls.getDeclaredFields();
        String fieldName = null;
        PrimaryKey pk = null;

        for (int i = 0; i < field.length; i++) {
            Field item = field[i];
            if (!item.isAccessible()){
                item.setAccessible(true);
            }
            pk = item.getAnnotation(PrimaryKey.class);
            if (pk != null) {
                fieldName = item.getName();
                break;
            }
        }
        if (fieldName == null){
            throw new NoSuchFieldException("No field declared @PrimaryKey annotation");
        }
        return fieldName;
    }

    /**
     * 得到查询条件的键值对
     * @param <E> realmobject的继承对象
     * @return 组合查询条件(继承realmobject)
     */
    private <E extends RealmObject> Map<String,Object> queryKeyValue(E object) throws IllegalAccessException {
        // Maps each declared field name to its value, skipping null values. An object whose fields
        // are all null gives an empty map.
        Map<String,Object> kv = new HashMap<>();
        Field[] field = object.getClass().getDeclaredFields();

        for (int i = 0; i < field.length; i++) {
            Field item = field[i];
            item.setAccessible(true);

            if (item.get(object) != null){
                kv.put(item.getName(),item.get(object));
            }
        }
        return kv;
    }

    /**
     * 得到查询条件的键值对(去除主键)
     * @param <E> realmobject的继承对象
     * @return 形如:[hello = hi , col = red]组合查询条件(继承realmobject)(去除主键)
     */
    private <E extends RealmObject> Map<String,Object> queryKeyValueIgnorePrimarykey(E object) throws IllegalAccessException, NoSuchFieldException {
        // Same map as queryKeyValue with the primary-key entry removed. It throws
        // NoSuchFieldException when the class has no @PrimaryKey field.
        Map<String,Object> kv = queryKeyValue(object);
        kv.remove(getPrimaryKeyName(object.getClass())); //去除主键
        return kv;
    }


    /**
     * 生成查询条件
     * @param cls 被查询的范型类
     * @param sqlCriteria 复合查询条件
     */
    private <E extends RealmObject>RealmQuery<E> createQuery(Realm mRealm,Class<E> cls,
                                                         DataRecordCriteria sqlCriteria) throws ParseException {
        // Items are separated by "|", and each item's tokens by single spaces: column, operator,
        // value. A single item is tested for the CONTAINS, BEGINSWITH, ENDSWITH, BETWEEN, IN and
        // LIKE markers in that order, and the first substring hit wins. Anything else goes to
        // conditionBy. With several items, "and", "or" and "order by" items are also recognised,
        // while BETWEEN, IN and LIKE items go to conditionBy by their token count.
        String criteria = sqlCriteria.getSql();
        RealmQuery<E> query = mRealm.where(cls);

        // The bar is escaped because split takes a regular expression, and an unescaped "|" would
        // split the string between every character.
        String[] queryItems = criteria.split("\\|");
        if (queryItems.length == 1){   //单个查询的情况
            String  item = queryItems[0];

            // The value token loses its single quotes. Spaces split a value, so only its first
            // word reaches the condition. Example: "name <op> 'ab'" becomes contains("name",
            // "ab").
            if (item.contains(DataRecordCondition.CONTAINS.value())){  //单个查询包含
                String[] CRI = item.split(" ");
                // Writes the column and value to standard output on every single-item CONTAINS
                // query. It has no effect on the query.
                System.out.println(CRI[0] +":"+ CRI[2]);
                query.contains(CRI[0], CRI[2].replaceAll("'",""));
            }else if (item.contains(DataRecordCondition.BEGINSWITH.value())){ //单个查询字符串开头
                String[] CRI = item.split(" ");
                query.beginsWith(CRI[0], CRI[2].replaceAll("'",""));
            }else if (item.contains(DataRecordCondition.ENDSWITH.value())){ //单个查询字符串结尾
               String[] CRI = item.split(" ");
               query.endsWith(CRI[0], CRI[2].replaceAll("'",""));
            }else if (item.contains(DataRecordCondition.BETWEEN.value())){  //是否创建between查询对象
                // Tokens follow the setQueryBetween layout: column at index 0, lower bound at 2,
                // upper bound at 4.
                String[] between = item.split(" ");
                setQueryBetween(between,query);
            }else if (item.contains(DataRecordCondition.IN.value())){      //in()查询
                String[] in = item.split(" ");
                setQueryIn(in,query);
            }else if (item.contains(DataRecordCondition.LIKE.value())){
                String[] li = item.split(" ");
                // The LIKE pattern is passed as written, with no quotes stripped, unlike the
                // CONTAINS, BEGINSWITH and ENDSWITH branches.
                query.like(li[0],li[2]);
            }else {
                conditionBy(item,query); //单个查询对象封装调用
            }

        }else {
            for (int i = 0; i < queryItems.length; i++) {
                String item = queryItems[i].trim();
                // "and" and "or" must be standalone items between bars, for example "a <op> 1|or|b
                // <op> 2". They are forwarded to the query at their position in the sequence.
                if (item.equals("and")){
                    query.and();
                }else if (item.equals("or")){
                    query.or();
                }
                else if(item.contains(DataRecordCondition.CONTAINS.value())){
                    String[] CRI = item.split(" ");
                    query.contains(CRI[0], CRI[2].replaceAll("'",""));
                }
                else if (item.contains(DataRecordCondition.BEGINSWITH.value())){
                    String[] CRI = item.split(" ");
                    query.beginsWith(CRI[0], CRI[2].replaceAll("'",""));
                }
                else if (item.contains(DataRecordCondition.ENDSWITH.value())){
                    String[] CRI = item.split(" ");
                    query.endsWith(CRI[0], CRI[2].replaceAll("'",""));
                }
                else if (item.contains("order by")){  //升序和降序
                    String[] i1 = item.split(" ");
                    if (i1.length == 3){
                        query.sort(i1[2]);
                    }else if (i1.length == 4){
                        query.sort(i1[2], i1[3].equals("asc") ? Sort.ASCENDING : Sort.DESCENDING);
                    }else{
                        String[] fields = {};
                        Sort[] directions = {};
                        for (int j = 2,temp = 0 ; j < i1.length; j++,temp++) {
                            String ele = i1[j];
                            // From index 2 on, a token ending in "," is read as a direction, with
                            // "asc," ascending and anything else descending. Other tokens are read
                            // as field names. temp is the slot index for each token.
                            if (ele.endsWith(",")){  //字段以","结尾说明是排序方向元素
                                Sort s = ele.replaceAll(",","").equals("asc") ?
                                        Sort.ASCENDING : Sort.DESCENDING;
                                directions[temp] = s;
                            }else {  //字段元素
                                fields[temp] = ele;
                            }
                        }
                        query.sort(fields,directions);
                    }
                }
                else {
                    // Any other item is handed to conditionBy, which decides by token count
                    // between a comparison, a between and an in condition.
                    conditionBy(item,query); //单个查询对象封装调用
                }
            }
        }

        return query;
    }

    /**
     * 生成查询条件(实体类值查询)
     * @param cls 被查询的范型类
     * @param columnValue 简单查询条件(继承RealmObject)
     * @return 返回查询对象
     */
    private <E extends RealmObject> RealmQuery<E> createQuery(Realm realm,Class<E> cls,
          @NonNull Map<String,Object> columnValue){
        // Each entry adds an equalTo, and the conditions are ANDed, so the map's iteration order
        // does not change the result. Only Integer, Long, Float, Double and String values add a
        // condition. Values of any other type are skipped.
        RealmQuery<E> rq = realm.where(cls);
        for (Map.Entry<String, Object> entry : columnValue.entrySet()) {
            Object value = entry.getValue();
            String column = entry.getKey();

            if (value instanceof Integer){
                rq.equalTo(column,(Integer)value);
            }else if (value instanceof Long){
                rq.equalTo(column,(Long)value);
            }else if (value instanceof Float){
                rq.equalTo(column,(Float)value);
            }else if (value instanceof Double){
                rq.equalTo(column,(Double)value);
            }else if (value instanceof String){
                rq.equalTo(column,(String)value);
            }
        }

        return rq;
    }

    /**
     * 单个情况下的查询封装函数 条件中的[and,or]关键字由组合函数提供
     * @param item 单个查询对象
     * @param query  realmquery对象
     */
    private<E extends RealmObject> void conditionBy(String item,RealmQuery<E> query) throws ParseException {
        // Three tokens make a comparison, five a between, and two an in, written as "col IN(...)"
        // with no spaces inside the list. Any other token count adds no condition.
        String[] CRI = item.split(" ");
        if (CRI.length == 3){  //是否创建基本查询条件的对象
            setQueryCondition(CRI[0], CRI[1], CRI[2], query);
        }else if (CRI.length == 5){  //是否创建between查询对象
            setQueryBetween(CRI,query);
        }else if (CRI.length == 2){      //in()查询
            setQueryIn(CRI,query);
        }
    }

    /**
     * 创建between(starttime,endtime)对象(array[0] = column,array[2] = starttime,array[4] = endtime)
     * @param sqlWhere 查询语句
     * @param query 查询对象
     */
    private <E extends RealmObject>void setQueryBetween(String[] sqlWhere,RealmQuery<E> query)
            throws ParseException {
        // The suffix of the lower bound picks the type, and the upper bound is parsed as the same
        // type. Every "l" is stripped before Long.parseLong, so "10l" becomes 10. The "d" and "f"
        // suffixes are left in because Java's parseDouble and parseFloat accept them. A ":" means
        // a date string, and anything else is parsed as an Integer.
        String column = sqlWhere[0];

        if (sqlWhere[2].endsWith("l")){
            query.between(column, Long.parseLong(sqlWhere[2].replaceAll("l","")),
                    Long.parseLong(sqlWhere[4].replaceAll("l","")));
        }else if (sqlWhere[2].endsWith("d")){
            query.between(column, Double.parseDouble(sqlWhere[2]), Double.parseDouble(sqlWhere[4]));
        }else if (sqlWhere[2].endsWith("f") ){
            query.between(column, Float.parseFloat(sqlWhere[2]), Float.parseFloat(sqlWhere[4]));
        }else if (sqlWhere[2].contains(":")){ //转成时间
            query.between(column, Convertor.stringToDate(sqlWhere[2]), Convertor.stringToDate(sqlWhere[4]));
        }else {
            query.between(column, Integer.parseInt(sqlWhere[2]), Integer.parseInt(sqlWhere[4]));
        }
    }

    /**
     * 创建in(array)对象(array[0] = column,array[1] = in(1,2,3,4,5))
     * @param sqlWhere 查询语句
     * @param query 查询对象
     */
    private <E extends RealmObject>void setQueryIn(String[] sqlWhere,RealmQuery<E> query)
            throws ParseException {
        // The first len(IN marker) characters of token 1 are cut, then the parentheses are removed
        // and the rest is split on commas. Example: with the marker removed, "(3l,4l)" becomes
        // ["3l", "4l"].
        String columnIn = sqlWhere[1];
        String[] valarr = columnIn.substring(DataRecordCondition.IN.value().length())
                .replaceAll("\\(","")
                .replaceAll("\\)","")
                .split(",");


        // split drops trailing empty strings, so a list made only of commas gives an empty array
        // and adds no condition.
        if (valarr.length > 0 ){
            // The first element decides the type of the whole list, and each element is parsed as
            // that type. The tests run in this order: quote for String, then the suffixes l, f, d,
            // s, b, then ":" for Date, then true or false, and finally Integer.
            String ele = valarr[0];
            if (ele.contains("'")){   //String类型
                String[] arg = new String[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    arg[i] = valarr[i].replaceAll("'", "");
                }
                // Quotes are removed from every element, so "'a','b'" becomes in(col, {"a", "b"}).
                query.in(sqlWhere[0],arg);
            }else if (ele.endsWith("l")){  //Long类型
                Long[] arg = new Long[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    // Each element loses every "l" before parsing. Example: "5l" becomes 5L.
                    arg[i] = Long.parseLong(valarr[i].replaceAll("l",""));
                }
                query.in(sqlWhere[0],arg);
            }else if (ele.endsWith("f")){  //float
                Float[] arg = new Float[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    arg[i] = Float.parseFloat(valarr[i]);
                }
                query.in(sqlWhere[0],arg);
            }else if (ele.endsWith("d")){  //double
                Double[] arg = new Double[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    arg[i] = Double.parseDouble(valarr[i]);
                }
                query.in(sqlWhere[0],arg);
            }else if (ele.endsWith("s")){  //short
                    Short[] arg = new Short[valarr.length];
                    for (int i = 0; i < valarr.length; i++) {
                        arg[i] = Short.parseShort(valarr[i].replaceAll("s",""));
                    }
                query.in(sqlWhere[0],arg);
            }else if (ele.endsWith("b")){  //byte
                    Byte[] arg = new Byte[valarr.length];
                    for (int i = 0; i < valarr.length; i++) {
                        arg[i] = Byte.parseByte(valarr[i].replaceAll("b",""));
                    }
                query.in(sqlWhere[0],arg);
            } else if (ele.contains(":")){   //date 类型
                Date[] arg = new Date[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    // Each element must be a date string that Convertor.stringToDate accepts.
                    // Otherwise a ParseException propagates to the caller.
                    arg[i] = Convertor.stringToDate(valarr[i]);
                }
                query.in(sqlWhere[0],arg);

            }else if (ele.equals("true") || ele.equals("false")) { //boolean
                Boolean[] arg = new Boolean[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    // parseBoolean gives true only for "true", ignoring case. Any other element in
                    // the list becomes false.
                    arg[i] = Boolean.parseBoolean(valarr[i]);
                }
                query.in(sqlWhere[0],arg);
            } else {                  //int类型
                Integer[] arg = new Integer[valarr.length];
                for (int i = 0; i < valarr.length; i++) {
                    // Any element that is not a plain integer throws NumberFormatException, which
                    // is unchecked and propagates to the caller.
                    arg[i] = Integer.parseInt(valarr[i]);
                }
                query.in(sqlWhere[0],arg);
            }
        }
    }

    /**
     * 创建基本查询条件的对象
     * @param col 数据记录的列
     * @param condition 查询条件
     * @param value  值
     * @param query 查询对象
     */
    private<E extends RealmObject>void setQueryCondition(String col,String condition,String value,
                                        RealmQuery<E> query) throws ParseException {
        //创建基本查询条件的对象
        if (value.contains("'")){    //String类型
            // The value's form picks the type. The order is quote for String, suffix l, f, d, s,
            // b, a trailing "=" for bytes, ":" for Date, true or false for Boolean, and Integer
            // otherwise. Because quotes are checked first, "'all'" stays a String even though it
            // ends in "l". String values support only the equal and not-equal operators, and any
            // other operator adds no condition.
            String q = value.replaceAll("'","");
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }
        }else if (value.endsWith("l")){  //Long类型

            // Every "l" is removed before parsing, so "42l" becomes 42L, and the full set of six
            // comparison operators is available.
            Long q = Long.parseLong(value.replaceAll("l",""));
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }

        }else if (value.endsWith("f")){  //float类型
            // parseFloat accepts the trailing "f", so "1.5f" parses directly without stripping.
            Float q = Float.parseFloat(value);
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }
        }else if (value.endsWith("d")){  //double类型
            // parseDouble accepts the trailing "d", so "2.5d" parses directly.
            Double q = Double.parseDouble(value);
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }
        }else if (value.endsWith("s")){  //short类型
            // Every "s" is removed before parsing. Example: "7s" becomes the short value 7.
            Short q = Short.parseShort(value.replaceAll("s",""));
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }
        }else if (value.endsWith("b")){  //byte类型
            // Every "b" is removed before parsing. Example: "3b" becomes the byte value 3.
            Byte q = Byte.parseByte(value.replaceAll("b",""));
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }
        }
        else if (value.endsWith("=")){  //byte[]类型(base64)
            // The final "=" is dropped before the rest is handed to Convertor.base64ToByteArray.
            // Byte arrays support only the equal and not-equal operators.
            byte[] q = Convertor.base64ToByteArray(value.substring(0,value.length() -1));
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }
        }
        else if (value.contains(":")){ //日期类型
            // Any value containing ":" that matched none of the earlier forms is parsed by
            // Convertor.stringToDate. Its ParseException propagates to the caller.
            Date q = Convertor.stringToDate(value);
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }

        }
        else if (value.equals("true") || value.equals("false")){ //bool类型
            // Only the exact words "true" and "false" reach this branch. Booleans support only the
            // equal and not-equal operators.
            Boolean q = Boolean.parseBoolean(value);
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }
        }
        else { //默认Integer类型
            // Any value that fits none of the forms above must be a plain integer. Otherwise
            // Integer.parseInt throws an unchecked NumberFormatException.
            Integer q = Integer.parseInt(value);
            if (condition.equals(DataRecordCondition.EQ.value())){
                query.equalTo(col,q);
            }else if (condition.equals(DataRecordCondition.NEQ.value())){
                query.notEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.LT.value())){
                query.lessThan(col,q);
            }else if (condition.equals(DataRecordCondition.LTE.value())){
                query.lessThanOrEqualTo(col,q);
            }else if (condition.equals(DataRecordCondition.GT.value())){
                query.greaterThan(col,q);
            }else if (condition.equals(DataRecordCondition.GTE.value())){
                query.greaterThanOrEqualTo(col,q);
            }
        }
    }

    /**
     * 检查变量为空 (多个变量可以传)
     * @param msg 空指针异常打印提示
     * @param args 传递数组
     */
    private void checkNull(String msg,Object... args){
        // Throws NullPointerException carrying msg at the first null argument, so later arguments
        // are not checked.
        for (Object a : args){
            Objects.requireNonNull(a,msg);
        }
    }

    /**
     * 单一性校验( findByPrimaryKey,deleteByPrimaryKey方法前置条件)
     * @param cls 单一指定类
     * @param id 指定Long值
     * @param <E> RealmObject继承值
     */
    private <E extends RealmObject> void checkClassPrimarykeyNull(@NonNull Class<E> cls,
                                               Long id){
        // A null id passes because it is checked only when non-null, so only the class is enforced
        // here.
        checkNull(GENERIC_CLASS_NULL_ERR_MSG,cls);
        if (id != null){
            checkNull(PRIMARY_KEY_NULL_ERR_MSG,id);
        }
    }

    /**
     * 单一性校验( findByCriteria,deleteByCriteria,deleteAll,findAll方法前置条件)
     * @param cls 单一指定类
     * @param sqlCriteria 指定(where)条件
     * @param <E> RealmObject继承值
     */
    private <E extends RealmObject> void checkClassCriteriaNull(@NonNull Class<E> cls, @Nullable
                                                            DataRecordCriteria sqlCriteria){
        // A null criteria is allowed, since deleteAll and findAll pass null. A non-null criteria
        // must also return a non-null getSql().
        checkNull(GENERIC_CLASS_NULL_ERR_MSG,cls);
        if (sqlCriteria != null) {
            checkNull(GENERIC_CLASS_NULL_ERR_MSG, sqlCriteria, sqlCriteria.getSql());
        }
    }


    /**
     * 默认对象与其条件的非空校验
     * @param generic 默认对象
     * @param criteria 默认sql查询条件
     */
    private <E extends RealmObject> void checkGenericCriteriaNull(@NonNull E generic,@Nullable DataRecordCriteria criteria){
       // The object must be non-null. Criteria is optional, but when given, its getSql() must be
       // non-null.
       checkNull(GENERIC_OBJECT_NULL_ERR_MSG,generic);
       if (criteria != null){
           checkNull(GENERIC_CLASS_NULL_ERR_MSG,criteria,criteria.getSql());
       }
    }

}
