/*
 * Filters a city list received in the fragment arguments by name prefix as the user types, and
 * shows the matches in a list. On a tap it broadcasts the chosen city locally, but only when the
 * "Form" argument equals the bidding-shop fragment's class name, and then closes the host
 * activity. initData unwraps the source list and creates mSearchCityModels. afterTextChanged calls
 * searchInputCity, which feeds the adapter and copies the same matches into mSearchCityModels.
 * This keeps tap positions pointing at the rows shown. Both lists stay null when no arguments were
 * supplied.
 */
package com.rensafen.aider.modules.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.BaseFragment;
import com.rensafen.aider.databinding.FragmentLocationCitySearchBinding;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.modules.publish.adapter.LocationCitySearchAdapter;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.utils.StatusBar;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LocationCitySearchFragment extends BaseFragment<FragmentLocationCitySearchBinding> implements TextWatcher{

    public ACEditText mEtSearch;
    public Button mBtnCancel;
    public RecyclerView mListView;

    /**
     * Argument key under which the caller stores the Parceler-wrapped city list.
     */
    public final String CITY_BEANS = "CityBeans";
    private List<CityModel> mCityModels;
    /**
     * Holds the same rows the adapter shows, so onItemClick can index it by position; null when
     * arguments were absent.
     */
    private List<CityModel> mSearchCityModels;
    private LocationCitySearchAdapter mAdapter;

    @Override
    public FragmentLocationCitySearchBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLocationCitySearchBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mBtnCancel = mBinding.btnCancel;
        mEtSearch = mBinding.etSearch;
        // The list view is found through the root view rather than through the binding.
        mListView = mView.findViewById(R.id.list_view);

        mEtSearch.setHintTextSize(15);
        mEtSearch.showSoftInput();
        mEtSearch.addTextChangedListener(this);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.showSoftInput();
                mEtSearch.hideSoftInput();
                popBackStack();
            }
        });

        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LocationCitySearchAdapter();
        mListView.setAdapter(mAdapter);
        mListView.addOnItemTouchListener(new RecyclerOnItemClickListener(mListView) {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // Any caller whose "Form" value differs gets no broadcast, only the activity
                // dismissal.
                if(TextUtils.equals(getArguments().getString("Form"), BidShopFragment.class.getName())){
                    intent.setAction(BidShopFragment.class.getName());
                    // The broadcast action is the class name, so it reaches only receivers
                    // registered for that action; the city travels Parceler-wrapped under
                    // "CityModel".
                    intent.putExtra("CityModel", Parcels.wrap(mSearchCityModels.get(postion)));
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
                dismissActivity();
            }
        });
    }

    @Override
    public void initData() {
        if(getArguments() != null){
            mCityModels = Parcels.unwrap(getArguments().getParcelable(CITY_BEANS));
            mSearchCityModels = new ArrayList<>();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        searchInputCity(s.toString());
    }

    private void searchInputCity(String search) {
        // An empty query clears the adapter with null data but leaves mSearchCityModels holding
        // the previous matches.
        if(search.length() == 0){
            mAdapter.setDataSet(null, null);
            return;
        }
        // Without a source list the adapter keeps whatever it last showed.
        if(mCityModels == null || mCityModels.isEmpty()) return;

        List<CityModel> searchCityModels = new ArrayList<>();
        for(int i = 0; i < mCityModels.size(); i++) {
            CityModel cityModel = mCityModels.get(i);
            // Case-sensitive prefix match: "Sh" keeps "Shanghai" and "Shenzhen" but not
            // "shanghai"; cities with a null or empty name are skipped.
            if(!TextUtils.isEmpty(cityModel.getName()) && cityModel.getName().startsWith(search)) {
                searchCityModels.add(cityModel);
            }
        }

        // The query is handed to the adapter together with the matches.
        mAdapter.setDataSet(searchCityModels, search);
        // The list is refilled in place rather than replaced.
        if(mSearchCityModels != null) {
            mSearchCityModels.clear();
            mSearchCityModels.addAll(searchCityModels);
        }
    }
}
