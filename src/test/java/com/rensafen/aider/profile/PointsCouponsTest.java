/*
 * Covers the points screen and coupons. The first test starts an account at 395 points and signs
 * in for 5 more. It then spends the 400 points on a coupon, is refused a second exchange, and
 * follows the coupon to the coupon list and on to the publish screen. The second test creates the
 * coupon by calling the exchange API directly. It then opens the coupon list while the server is
 * down and checks that a pull-up after the failed load shows the coupon.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.ExchangeCouponActivity;
import com.rensafen.aider.modules.profile.activity.UserCouponActivity;
import com.rensafen.aider.modules.profile.activity.UserIntegralActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.CouponRequestBody;
import com.rensafen.aider.other.utils.RSACoder;

import org.junit.Test;

import java.time.Instant;

public class PointsCouponsTest extends ProfileTestCase {

    @Test
    public void signInExchangeCouponAndUseIt() {
        // the phone's clock agrees with the server's (DateUtils.isToday reads the phone's)
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // addUser returns the id that setIntegral takes; 395 plus the 5-point sign-in bonus makes
        // exactly the 400 that one coupon costs.
        server.setIntegral(server.addUser(MOBILE, PASSWORD), 395);
        MainActivity main = loggedInProfile();
        click(main, R.id.ll_integral);
        UserIntegralActivity points = open(main, UserIntegralActivity.class);
        assertEquals("395", points.mTvIntegral.getText().toString());

        click(points, R.id.btn_sign_in);
        waitFor(() -> "400".equals(points.mTvIntegral.getText().toString()));
        // After sign-in the button is disabled and relabelled.
        assertFalse(points.mBtnSignIn.isEnabled());
        assertEquals("今日已签到", points.mBtnSignIn.getText().toString());
        assertEquals("已连续签到1天", points.mTvSignInDay.getText().toString());
        assertEquals(View.VISIBLE, points.mTvSignInDay.getVisibility());
        // The bonus dialog shows the +5 amount.
        assertEquals(View.VISIBLE, findText(lastDialogView(), "+5").getVisibility());
        // the profile tab refreshes; a second visit the same day cannot sign in again
        waitFor(() -> "400".equals(text(profile(main), R.id.tv_integral)));
        click(main, R.id.ll_integral);
        UserIntegralActivity again = open(main, UserIntegralActivity.class);
        // A newly opened points screen also sees today's sign-in, so its button stays disabled.
        assertFalse(again.mBtnSignIn.isEnabled());

        // exchange items come from assets: the second one is 10 yuan for 400 points
        RecyclerView grid = points.findViewById(R.id.rv_grid);
        // The second grid item must exist before the tap at index 1.
        waitFor(() -> grid.getChildCount() > 1);
        tap(grid, 1);
        ExchangeCouponActivity exchange = open(points, ExchangeCouponActivity.class);
        click(exchange, R.id.btn_exchange_coupon);
        waitFor(() -> "兑换成功".equals(toastText()));
        // 400 minus 400 leaves 0, both on the first points screen and in the server's user record.
        waitFor(() -> "0".equals(points.mTvIntegral.getText().toString()));
        assertEquals(0, server.user(MOBILE).get("integral"));
        // Without this wait the second tap would fall inside the click throttle.
        afterThrottle();
        click(exchange, R.id.btn_exchange_coupon);
        // With 0 points the same exchange is refused.
        waitFor(() -> "积分不足".equals(toastText()));

        waitFor(() -> "1".equals(text(profile(main), R.id.tv_coupon)));
        click(main, R.id.ll_coupon);
        UserCouponActivity coupons = open(main, UserCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 1);
        View item = list.getChildAt(0);
        assertEquals("¥10", text(item, R.id.tv_amount));
        // The restriction was set as a float, so it prints as 100.0.
        assertEquals("满100.0元可用", text(item, R.id.tv_restrict_amount));
        click(coupons, R.id.btn_use_coupon);
        // Using the coupon starts the publish screen.
        waitStarted(coupons, PublishServiceActivity.class);
    }

    @Test
    public void pullUpAfterAFailedFirstLoadShowsTheCoupons() {
        server.setIntegral(server.addUser(MOBILE, PASSWORD), 400);
        login(MOBILE, PASSWORD);
        // a 10 yuan coupon for 400 points (what the exchange screen sends)
        CouponRequestBody coupon = new CouponRequestBody();
        // The amount goes through RSACoder.encryptByPublickKey, while the restriction is set as a
        // plain float.
        coupon.setAmount(RSACoder.encryptByPublickKey("10"));
        coupon.setRestrictAmount(100f);
        UserApiService api = app.getAppComponent().getRetrofitFactory().build(UserApiService.class);
        // blockingFirst waits for the first response, and code 0 is the result the test requires.
        assertEquals(0, api.exchangeCoupon(coupon).blockingFirst().getCode());
        // The tab opens only after the exchange, so its summary loads with one coupon.
        MainActivity main = openProfileTab();
        waitFor(() -> "1".equals(text(profile(main), R.id.tv_coupon)));

        // The helper stops the server and opens the list so its first load fails. It then restarts
        // the server on the same port and triggers a load-more on the empty list.
        UserCouponActivity coupons = pullUpAfterAFailedFirstLoad(main, R.id.ll_coupon, UserCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("¥10", text(list.getChildAt(0), R.id.tv_amount));
    }
}
