/*
 * Animates a ViewGroup's layout height by wrapping an ObjectAnimator in a per-instance
 * AnimatorSet. height() builds and configures an instance, and start() plays it, cancelling the
 * set first if it is already running.
 */
package com.rensafen.aider.other.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * 页面动画工具类
 * 提供基础的动画辅助操作
 */
public class AnimationUtils {
    private AnimatorSet mAnimatorSet;
    private ValueAnimator animator;//布局动画
    private int duration;//动画执行时间
    //新实例
    private static AnimationUtils newInstance() {
        AnimationUtils instance = new AnimationUtils();
        instance.mAnimatorSet = new AnimatorSet();
        instance.mAnimatorSet.play(null);
        instance.mAnimatorSet.setDuration(0);
        return instance;
    }
    /**
     * view的高度从start变化到end
     */
    public static AnimationUtils height(final ViewGroup view, int start, int end, int duration) {
        AnimationUtils animationUtils = AnimationUtils.newInstance();
        // Drives the view's layoutParams property. Each frame the evaluator writes the
        // interpolated height into the view's own LayoutParams and returns that object, so only
        // the height changes; for example, start 0 and end 300 at fraction 0.5 give 150. The two
        // MATCH_PARENT params only carry the start and end heights.
        animationUtils.animator = ObjectAnimator.ofObject(view, "layoutParams", (TypeEvaluator<ViewGroup.LayoutParams>) (fraction, startValue, endValue) -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int)(startValue.height + (endValue.height - startValue.height) * fraction);
            return layoutParams;
        }, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, start),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, end));
        animationUtils.duration = duration;
        return animationUtils;
    }

    public void start() {
        // An instance that did not come from height() has a null animator, so start() does
        // nothing.
        if (animator!=null){
            mAnimatorSet.play(animator);
            mAnimatorSet.setDuration(duration);
            //判断是否执行中
            if(mAnimatorSet.isRunning()){
                mAnimatorSet.cancel();
            }
            //执行动画
            mAnimatorSet.start();
        }
    }
}
