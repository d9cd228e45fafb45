/*
 * Subscribes to a Flowable and turns each item or failure into a view state change or a call to
 * the abstract onSubscribe. onStart shows a loading state or indicator. onNext checks a
 * ResponseBody's business code and, on success, derives paging and emptiness flags before passing
 * the data on. onError sorts throwables into HTTP status or exception cases. Error display goes
 * through showErrorStyle, which updates the BaseView when one was given and otherwise wraps the
 * code and description in a ResponseBody for onSubscribe.
 */
package com.rensafen.aider.other.rx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.network.http.HttpConfig;
import com.rensafen.aider.network.response.HttpError;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.NetWorkUtil;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;

/**
 * RxResourceSubscriber
 */
public abstract class RxResourceSubscriber<T> extends ResourceSubscriber<T> {

    /**
     * Optional view; when null, no loading or state UI is touched and displayed errors reach
     * onSubscribe as a ResponseBody, except a 403, which shows a login alert.
     */
    private BaseView mView;
    private Gson gson;
    private HttpConfig httpConfig;
    /**
     * The paging and emptiness flags are fields, so they keep their values between onNext calls;
     * isEmptyData is also written by the recursive reflection check.
     */
    private boolean noMoreData;
    private boolean isEmptyData;

    public RxResourceSubscriber() {
        this(null);
    }

    public RxResourceSubscriber(BaseView mView) {
        this.mView = mView;
        httpConfig = HttpConfig.getInstance();
        gson = new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").setPrettyPrinting().create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mView != null) {
            // A view with a non-NONE state gets the in-page loading state; only otherwise is the
            // progress style consulted, and a null style shows nothing.
            if (mView.getState() != null && mView.getState() != BaseView.StateType.NONE) {
                mView.stateLoading();
            } else if (mView.progressStyle() != null) {
                if (mView.progressStyle() == BaseView.ProgressStyle.Login) {
                    mView.showLoginIndicator();
                } else {
                    mView.showProgressIndicator(mView.progressTheme(), mView.progressStyle());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T data) {
        // In pop-up mode any open dialog is dismissed first, whatever the outcome.
        if (mView != null && mView.isPopUpErrorDescription()) {
            mView.dismissDialog();
        }
        if (data instanceof ResponseBody) {
            ResponseBody mData = (ResponseBody) data;
            // A non-zero business code is a failure: with a view it is shown by handleReslutError
            // and onError(null) returns at its null check; without a view it is wrapped in an
            // HttpError and routed through onError.
            if (mData.getCode() != 0) {
                if (mView != null) {
                    handleReslutError(mData.getCode(), mData.getDescription());
                    onError(null);
                } else {
                    onError(new HttpError(mData.getCode(), mData.getDescription()));
                }
            } else {
                if (mView != null) {
                    if (!mView.isPopUpErrorDescription()) {
                        // Paging uses getTotalPages when non-negative, else getTotalPage, else 0;
                        // page 2 of 5 leaves more data, while page 5 of 5, or any non-negative
                        // page when both totals are negative, sets noMoreData.
                        if (mData.getData() instanceof DataSetModel) {
                            DataSetModel dataSetModel = (DataSetModel) mData.getData();
                            int totalPages = 0;
                            if (dataSetModel.getTotalPages() >= 0) {
                                totalPages = dataSetModel.getTotalPages();
                            } else if (dataSetModel.getTotalPage() >= 0) {
                                totalPages = dataSetModel.getTotalPage();
                            }
                            noMoreData = dataSetModel.getPage() >= totalPages;
                        }
                        if (mData.getData() instanceof List) {
                            List<?> list = (List<?>) mData.getData();
                            if (list == null) {
                                isEmptyData = true;
                            } else {
                                isEmptyData = list.isEmpty();
                            }
                        } else {
                            // Non-list payloads are checked by reflection; a null payload counts
                            // as empty.
                            try {
                                Object model = mData.getData();
                                isEmptyData = model == null || isEmptyData(model);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                mView.stateError(1, "本地解析数据错误");
                            }
                        }
                        // An empty payload shows the empty state; otherwise content is shown, with
                        // noMoreData telling the view whether more pages exist.
                        if (isEmptyData) {
                            mView.stateEmpty();
                        } else {
                            mView.stateContent(noMoreData);
                        }
                    }
                }
                // Successful responses reach onSubscribe even in pop-up mode and even after the
                // view switched to the empty state.
                onSubscribe(data);
            }
        } else {
            // Items that are not a ResponseBody skip every check and go straight to onSubscribe.
            onSubscribe(data);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A null throwable, as passed from onNext after a business error was already shown, is
        // ignored.
        if (t == null) {
            return;
        }
        if (mView != null && mView.isPopUpErrorDescription()) {
            mView.dismissDialog();
        }
        // Retrofit's HttpException carries the HTTP status; an HttpError uses its wrapped
        // exception when present, else its own code; anything else is treated as a transport or
        // parsing exception.
        if (t instanceof HttpException) {
            HttpException mException = (HttpException) t;
            handleError(mException.code(), mException.getMessage());
        } else if (t instanceof HttpError) {
            HttpError httpError = (HttpError) t;
            if (httpError.getException() != null) {
                handleException(httpError.getException());
            } else {
                handleError(httpError.getCode(), httpError.getMessage());
            }
        } else {
            handleException(t);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Receives successful items and, when no view is set, ResponseBody objects describing errors,
     * so implementers must check the code.
     */
    public abstract void onSubscribe(T t);

    /**
     * 处理数据错误
     */
    private void handleReslutError(int code, String message) {
        // Code 2022 is shown as an alert with the server description; every other business code
        // becomes error style 2.
        switch (code) {
            case 2022: {
                mView.showAlertDialog(message);
            }
            break;
            default: {
                showErrorStyle(2, message);
            }
            break;
        }
    }

    /**
     * 处理表征异常
     */
    private void handleException(Throwable t) {
        // Connection failures are split by current connectivity: with a network they show as -3,
        // without one as -2 using the description for 504.
        if ((t instanceof ConnectException) ||
                (t instanceof UnknownHostException)) {
            if (NetWorkUtil.connectivityType() != NetWorkUtil.ConnectivityType.NONE) {
                showErrorStyle(-3, httpConfig.errorCodeDescription(-3));
            } else {
                showErrorStyle(-2, httpConfig.errorCodeDescription(504));
            }
        } else if ((t instanceof ConnectTimeoutException) ||
                (t instanceof SocketTimeoutException)) {
            showErrorStyle(1, httpConfig.errorCodeDescription(1));
        } else if (t instanceof JsonSyntaxException) {
            showErrorStyle(-5, httpConfig.errorCodeDescription(-5));
        } else {
            // Other exceptions show their own message as -4, or the generic -100 text when the
            // message is null or empty.
            if (!TextUtils.isEmpty(t.getMessage())) {
                showErrorStyle(-4, t.getMessage());
            } else {
                showErrorStyle(-100, httpConfig.errorCodeDescription(-100));
            }
        }
    }

    /**
     * 处理状态码异常
     */
    private void handleError(int code, String message) {
        // HTTP 400 and -1 share display code -3 but keep their own descriptions; the other listed
        // statuses pass through unchanged, and any unlisted code shows the raw message as -4.
        switch (code) {
            case 400:
            case -1:
                showErrorStyle(-3, httpConfig.errorCodeDescription(code));
                break;
            case 404:
                showErrorStyle(404, httpConfig.errorCodeDescription(code));
                break;
            case 500:
                showErrorStyle(500, httpConfig.errorCodeDescription(code));
                break;
            case 401:
                showErrorStyle(401, httpConfig.errorCodeDescription(code));
                break;
            case 403: {
                // The login flag is cleared before anything is shown, whether or not a view
                // exists.
                AppManager.getInstance().setLogin(false);
                if (mView != null) {
                    mView.showLogoutAlertDialog(httpConfig.errorCodeDescription(code));
                } else {
                    // no view: alert on the last registered activity and lead to login
                    Set<Activity> activities = ApplicationProxy.getInstance().getActivities();
                    Activity lastActivity = null;
                    int index = 0;
                    // Walks the set in iteration order to take its final element; with three
                    // activities it stops at index 2, and with an empty set lastActivity stays
                    // null.
                    for (Activity activity : activities) {
                        if (index == activities.size() - 1) {
                            lastActivity = activity;
                            break;
                        } else {
                            index++;
                        }
                    }
                    Activity finalLastActivity = lastActivity;
                    new ACAlertDialog(lastActivity).showAlert(httpConfig.errorCodeDescription(code), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Tapping the alert opens LoginActivity with the PRESENT animation
                            // value stored under its class name, sliding in from the bottom.
                            Intent intent = new Intent(finalLastActivity, LoginActivity.class);
                            intent.putExtra(LoginActivity.class.getName(), BaseActivity.ActivityAnimType.PRESENT.getValue());
                            finalLastActivity.startActivity(intent);
                            finalLastActivity.overridePendingTransition(R.anim.act_slide_in_bottom, R.anim.act_no_anim);
                        }
                    });
                }
            }
            break;
            case 417:
                showErrorStyle(417, httpConfig.errorCodeDescription(code));
                break;
            case 504:
                showErrorStyle(504, httpConfig.errorCodeDescription(code));
                break;
            case 406:
                showErrorStyle(406, httpConfig.errorCodeDescription(code));
                break;
            default:
                showErrorStyle(-4, message);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void showErrorStyle(Integer code, String Description) {
        if (mView != null) {
            // Pop-up mode shows the description as a message instead of replacing the page with an
            // error state.
            if (mView.isPopUpErrorDescription()) {
                mView.showErrorResultDescription(Description);
            } else {
                mView.stateError(code, Description);
            }
        } else {
            // Without a view the error is delivered as data, with statusCode and code both set to
            // the display code; the unchecked cast means such subscribers need a T that accepts a
            // ResponseBody.
            ResponseBody mResponseBody = new ResponseBody();
            mResponseBody.setStatusCode(code);
            mResponseBody.setCode(code);
            mResponseBody.setDescription(Description);
            onSubscribe((T) mResponseBody);
        }
    }

    /**
     * @param model 传入的参数类型
     * @return true为空
     * @throws IllegalAccessException 反射异常
     */
    private boolean isEmptyData(Object model) throws IllegalAccessException {
        // getDeclaredFields covers only the model's own class, static fields included, not
        // superclass fields.
        Field[] modelFields = model.getClass().getDeclaredFields();
        for (Field mField : modelFields) {
            mField.setAccessible(true);
            // Strings, boxed numbers whose direct superclass is Number, booleans and the listed
            // primitives are skipped, since they cannot hold a list.
            if ((mField.getType() != String.class) &&
                    (mField.getType().getSuperclass() != Number.class) &&
                    (mField.getType() != boolean.class) &&
                    (mField.getType() != Boolean.class) &&
                    (mField.getType() != int.class) &&
                    (mField.getType() != long.class) &&
                    (mField.getType() != double.class) &&
                    (mField.getType() != float.class) &&
                    (mField.getType() != short.class)) {
                Class<?>[] classes = mField.getType().getInterfaces();
                if (classes.length > 0) {
                    // Only the last direct superinterface is compared, so a field declared as
                    // List, whose sole superinterface is Collection, matches, while one declared
                    // as ArrayList does not.
                    Class<?> temp = mField.getType().getInterfaces()[classes.length - 1];
                    if (temp == Collection.class) {
                        if (mField.get(model) != null) {
                            List<?> object = (List<?>) mField.get(model);
                            // The first non-null list field decides the result and stops the scan;
                            // a null list marks the data empty, but scanning continues so a later
                            // list can override it.
                            isEmptyData = object.isEmpty();
                            break;
                        } else {
                            isEmptyData = true;
                        }
                    }
                } else if (mField.getType() instanceof Object) {
                    if (mField.get(model) != null) {
                        isEmptyData(mField.get(model));
                    }
                }
            }
        }
        // If no list field was met, the result is whatever isEmptyData held before the call.
        return isEmptyData;
    }

}
