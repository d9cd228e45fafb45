/*
 * Common view-layer interface through which a screen reports its page state (loading, content,
 * empty, error), shows or dismisses progress and login indicators in a chosen theme and style, and
 * presents alert, logout and error dialogs.
 */
package com.rensafen.aider.base.view;

/**
 * 类名：BaseView.java
 * 描述：项目 View 层统一接口
 */
public interface BaseView {

    enum SpinKitProgressTheme {
        LIGHT,
        DARK,
    }

    /**
     * Styles fall into two groups: ones listed as builtin and ones customized locally.
     */
    enum ProgressStyle {
        // Builtin
        RotatingPlane, DoubleBounce, Wave, WanderingCubes, Pulse, ChasingDots, ThreeBounce, Circle, CubeGrid, FadingCircle, FoldingCube, RotatingCircle,

        // Local customize
        Basic, RensaFen, Circle_RensaFen, Login, ActivityIndicator;
    }

    enum StateType {
        NONE, LOADING, CONTENT, EMPTY, ERROR, LOCATION
    }

    enum AnimationType {
        PROGRESS, REFRESH, LOADMORE, FRAME, TWEEN, NONE, PROGRESS_REFRESH, PROGRESS_LOADMORE;
    }

    StateType getState();
    void stateLoading();
    void stateContent(boolean isShowPromptUp);
    void stateEmpty();
    void stateError(int code, String errorText);

    /**
     * The two-argument overload takes the same theme and style but no progress text.
     */
    void showProgressIndicator(SpinKitProgressTheme progressTheme, ProgressStyle progressStyle, String progressText);
    void showProgressIndicator(SpinKitProgressTheme progressTheme, ProgressStyle progressStyle);
    void dismissDialog();
    void showLoginIndicator();
    ProgressStyle progressStyle();
    SpinKitProgressTheme progressTheme();
    void showAlertDialog(String alertText);
    void showLogoutAlertDialog(String alertText);
    void showErrorResultDescription(String errorDescription);
    boolean isPopUpErrorDescription();
}
