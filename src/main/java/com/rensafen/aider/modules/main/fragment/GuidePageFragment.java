/*
 * Shows one full-screen drawable page with an optional enter button that opens MainActivity. The
 * drawable id and button flag are stored as arguments by the two-argument constructor and read
 * back in onCreate. onCreateView then applies them to the inflated views.
 */
package com.rensafen.aider.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;

public class GuidePageFragment extends Fragment {

    public ImageView mIvGuide;
    public ImageButton mIbtnEnter;

    private int resId;
    private boolean showEnterButton;

    /**
     * The system needs this public no-argument constructor to recreate the fragment, and it
     * restores the saved arguments before onCreate runs.
     */
    public GuidePageFragment() {
    }

    /**
     * The drawable and button flag go into the arguments, so a page the system rebuilds after
     * rotation or process death gets both back.
     */
    public GuidePageFragment(@DrawableRes int resId, boolean showEnterButton){
        Bundle args = new Bundle();
        args.putInt("resId", resId);
        args.putBoolean("showEnterButton", showEnterButton);
        setArguments(args);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was made with the no-argument constructor and
        // never given arguments.
        resId = requireArguments().getInt("resId");
        showEnterButton = requireArguments().getBoolean("showEnterButton");
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_page, null);
        mIvGuide = (ImageView) view.findViewById(R.id.iv_guide);
        mIbtnEnter = (ImageButton) view.findViewById(R.id.ibtn_enter);

        // Both helpers use the views found just above and the fields set in onCreate, so they must
        // run after the lookups.
        initView();
        initData();

        return view;
    }

    private void initView() {
        // GONE rather than INVISIBLE, so a page without the button leaves no empty space for it.
        if (showEnterButton){
            mIbtnEnter.setVisibility(View.VISIBLE);
        } else {
            mIbtnEnter.setVisibility(View.GONE);
        }
    }

    private void initData() {

        mIvGuide.setImageResource(resId);

        mIbtnEnter.setOnClickListener(view -> {
            // The host activity is finished after MainActivity starts, so Back does not return to
            // these pages; the fade pair replaces the default transition.
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
            getActivity().finish();
        });
    }
}
