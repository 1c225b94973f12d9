/*
 * Shows a search screen for post office records and lists the matching records fetched from a
 * remote API. onCreate loads fonts, the toolbar and views, then fills three spinners from
 * string-array resources. Picking a state swaps the district spinner's entries for that state's
 * array. The search-type spinner sets StatusSearch, which the search button's handler uses to pick
 * one of three requests. Each request shows a blocking progress dialog, starts a fresh
 * arrCollectionList and, on an answer, turns every record into a map with the same keys for
 * PinCodeDetailAdapter. A banner ad is paused, resumed and destroyed with the activity.
 */
package com.ralrerel;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralrerel.adapter.PinCodeDetailAdapter;
import com.ralrerel.bean.PinCodeBean;
import com.ralrerel.fragments.HomeFragments;
import com.ralrerel.help.HelpBean;
import com.ralrerel.retrofit.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity  extends AppCompatActivity implements  View.OnClickListener{
    ActionBar mActionBar;
    LinearLayout llHeader, llListRoot, llSpState, llView;
    ListView lvDetail;
    /**
     * The result list of the last search; each search starts a new one, so the list shown stays
     * whole until an answer replaces it.
     */
    ArrayList<HashMap<String, String>> arrCollectionList = new ArrayList<>();
    Spinner spSearchType, spStateList, spStateListDistName;
    ImageButton ibtnSearch, ibtnSpSearchType, ibtnSpStateList, ibtnSpStateListDistName;
    EditText etSearchOtherDetail;
    TextView tvRootTitle, tvListTitle1, tvListTitle2;
    RelativeLayout llPage;
    Typeface fntBold, fntDemandBold, fntMedium, fntRegular;
    /**
     * StatusSearch holds "1", "2" or "3" for search by state, by pincode or by office name, and is
     * set only by the search-type listener. selectedState and selectedStateDistName hold the
     * spinner labels sent as filters by getPinStateDetail.
     */
    String StatusSearch,selectedState,selectedStateDistName;
    Fragment mainFragment;
    /**
     * Supplies the resource id and API key passed with every request below.
     */
    HelpBean helpBean=new HelpBean();

    /**
     * District arrays indexed by the state spinner's item id, so entry i must hold the districts
     * of the i-th entry in R.array.arrCollectionState. There are 35 entries, indexes 0 to 34.
     */
    int distList[] = {R.array.arrCollectionStates0, R.array.arrCollectionStates1,
            R.array.arrCollectionStates2, R.array.arrCollectionStates3, R.array.arrCollectionStates4, R.array.arrCollectionStates5,
            R.array.arrCollectionStates6, R.array.arrCollectionStates7, R.array.arrCollectionStates8, R.array.arrCollectionStates9,
            R.array.arrCollectionStates10, R.array.arrCollectionStates11, R.array.arrCollectionStates12, R.array.arrCollectionStates13,
            R.array.arrCollectionStates14, R.array.arrCollectionStates15, R.array.arrCollectionStates16, R.array.arrCollectionStates17,
            R.array.arrCollectionStates18, R.array.arrCollectionStates19, R.array.arrCollectionStates20, R.array.arrCollectionStates21,
            R.array.arrCollectionStates22, R.array.arrCollectionStates23, R.array.arrCollectionStates24, R.array.arrCollectionStates25
            , R.array.arrCollectionStates26, R.array.arrCollectionStates27, R.array.arrCollectionStates28, R.array.arrCollectionStates29,
            R.array.arrCollectionStates30, R.array.arrCollectionStates31, R.array.arrCollectionStates32, R.array.arrCollectionStates33, R.array.arrCollectionStates34};


    /**
     * Stays null until onCreate assigns it, which is why the lifecycle methods check it first.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fonts must load before bindControle and the adapters apply them to views.
        bindfonts();
        // setToolBar sets mActionBar, which bindCustomeActionBarLayout then uses, so these two
        // calls keep this order.
        setToolBar();


        //change color for status

        Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bg));

        bindCustomeActionBarLayout();
        bindControle();
        bindSpSearchType();
        bindSpStateList();
        // The result header and list stay hidden until a search returns at least one record.
        llListRoot.setVisibility(View.GONE);


        lvDetail.setVisibility(View.GONE);
        // Fills the district spinner with the first state's districts before any state selection
        // arrives.
        bindDistricName(distList[0]);


        //ADD Bannar

        mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        mainFragment = new HomeFragments();
        // The home fragment is added into the fgMain container on every create, with no check for
        // a saved instance state.
        getFragmentManager().beginTransaction().add(R.id.fgMain, mainFragment).commit();



        spSearchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedSearchType = spSearchType.getItemAtPosition(i).toString();
                System.out.println("search Selected type" + selectedSearchType);

                // Labels are matched case-insensitively against the spinner's entries. Any label
                // other than the first two falls to the office-name branch.
                if (selectedSearchType.equalsIgnoreCase("SEARCH BY STATE")) {
                    StatusSearch = "1";
                    etSearchOtherDetail.setHint("ENTER PINCODE");
                    etSearchOtherDetail.setInputType(InputType.TYPE_CLASS_NUMBER);
                    llSpState.setVisibility(View.VISIBLE);
                    // LayoutParams height is in raw pixels, so 285 px leaves room for the state
                    // and district rows, while the other modes shrink to 120 px.
                    llView.getLayoutParams().height =  285;



                } else if (selectedSearchType.equalsIgnoreCase("SEARCH BY PINCODE")) {
                    etSearchOtherDetail.setInputType(InputType.TYPE_CLASS_NUMBER);
                    StatusSearch = "2";

                    etSearchOtherDetail.setHint("ENTER PINCODE");
                    llSpState.setVisibility(View.GONE);
                    llView.getLayoutParams().height =  120;




                } else {
                    // Office names are typed as free text, so the keyboard switches from numeric
                    // to text input.
                    etSearchOtherDetail.setInputType(InputType.TYPE_CLASS_TEXT);
                    StatusSearch = "3";
                    llSpState.setVisibility(View.GONE);
                    etSearchOtherDetail.setHint("ENTER OFFICE NAME");
                    llView.getLayoutParams().height = 120;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        spStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    selectedState = spStateList.getItemAtPosition(i).toString();

                    // ArrayAdapter uses the position as the item id, so position 3 picks
                    // distList[3]. A position of 35 or more throws ArrayIndexOutOfBoundsException,
                    // which the catch prints, leaving the old district list in place.
                    bindDistricName(distList[(int) spStateList.getItemIdAtPosition(i)]);
                    System.out.println("selectedStateList" + spStateList.getItemIdAtPosition(i));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        spStateListDistName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    // The name is read from the row view rather than from the adapter. If the view
                    // is null or has no tvDistName, the catch prints the exception and
                    // selectedStateDistName keeps its earlier value.
                    TextView selectedStateListName = (TextView) view.findViewById(R.id.tvDistName);
                    selectedStateDistName = selectedStateListName.getText().toString();
                    System.out.println("selectedStateDistNameSelected" + selectedStateListName.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }


    /**
     * Looks up every view the screen uses and registers this activity as the click listener for
     * the search button and the three arrow buttons.
     */
    public void bindControle() {
        llListRoot = (LinearLayout) findViewById(R.id.llListRoot);
        llSpState = (LinearLayout) findViewById(R.id.llSpState);
        llView=(LinearLayout)findViewById(R.id.llView);
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        llPage = (RelativeLayout) findViewById(R.id.llPage);
        lvDetail = (ListView) findViewById(R.id.lvDetail);
        ibtnSearch = (ImageButton) findViewById(R.id.ibtnSearch);
        tvRootTitle = (TextView) findViewById(R.id.tvRootTitle);
        tvListTitle1 = (TextView) findViewById(R.id.tvListTitle1);
        tvListTitle2 = (TextView) findViewById(R.id.tvListTitle2);
        spSearchType = (Spinner) findViewById(R.id.spSearchType);
        spStateList = (Spinner) findViewById(R.id.spStateList);
        spStateListDistName = (Spinner) findViewById(R.id.spStateListDistName);
        ibtnSpStateListDistName = (ImageButton) findViewById(R.id.ibtnSpStateListDistName);
        ibtnSpStateListDistName.setOnClickListener(this);
        ibtnSpSearchType = (ImageButton) findViewById(R.id.ibtnSpSearchType);
        ibtnSpSearchType.setOnClickListener(this);
        ibtnSpStateList = (ImageButton) findViewById(R.id.ibtnSpStateList);
        ibtnSpStateList.setOnClickListener(this);
        ibtnSpStateListDistName = (ImageButton) findViewById(R.id.ibtnSpStateListDistName);
        ibtnSpStateListDistName.setOnClickListener(this);
        etSearchOtherDetail = (EditText) findViewById(R.id.etSearchOtherDetail);
        ibtnSearch.setOnClickListener(this);
        // Relies on bindfonts having already run, otherwise these typefaces are null.
        tvRootTitle.setTypeface(fntDemandBold);
        etSearchOtherDetail.setTypeface(fntMedium);
        tvListTitle1.setTypeface(fntMedium);
        tvListTitle2.setTypeface(fntMedium);

    }

    /**
     * Routes the search button and the arrow buttons that open the spinners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnSearch:
                // The keyboard is hidden before the connectivity check, so it also closes when the
                // check fails.
                hiddenKeyBord();
                if (checkConnection()) {
                    // A null StatusSearch would throw here; it is set once the search-type spinner
                    // reports its first selection.
                    switch (StatusSearch) {

                        // The state search runs without the isEmpty check, because the pincode is
                        // an optional extra filter there.
                        case "1":
                            getPinStateDetail();
                            break;


                        case "2":
                            if (isEmpty()) {
                                bindPinCodeData();
                            }
                            break;


                        // Office-name search requires text in the field, like the pincode search.
                        case "3":


                            if (isEmpty()) {
                                bindOfficeDetail();
                            }
                    }
                }
                break;
            // Each arrow button opens its spinner's drop-down as if the spinner itself were
            // tapped.
            case R.id.ibtnSpSearchType:
                spSearchType.performClick();
                break;
            case R.id.ibtnSpStateList:
                spStateList.performClick();
                break;

            case R.id.ibtnSpStateListDistName:
                spStateListDistName.performClick();
                break;

        }
    }

    /**
     * res_id must be one of the distList arrays. Each call builds a new adapter, so the district
     * spinner always shows exactly that array's entries.
     */
    public void bindDistricName(int res_id) {

        System.out.println("selectedItemPositionDistric" + res_id);
        ArrayAdapter<String> myspCollectionDistrict = new ArrayAdapter<String>(this, R.layout.layout_list_dist_name, getResources().getStringArray(res_id)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only the selected-item view gets the font here. ArrayAdapter builds drop-down
                // rows in getDropDownView, which this override leaves alone.
                View v = super.getView(position, convertView, parent);
                TextView tt1 = (TextView) v.findViewById(R.id.tvDistName);
                tt1.setTypeface(fntMedium);
                return v;
            }
        };
        spStateListDistName.setAdapter(myspCollectionDistrict);

    }

    /**
     * The first label of arrCollectionTypeSearch decides the first StatusSearch value, since the
     * spinner starts at position 0.
     */
    public void bindSpSearchType() {
        ArrayAdapter<String> myspCollectionType = new ArrayAdapter<String>(this, R.layout.layout_list_item_type_search, getResources().getStringArray(R.array.arrCollectionTypeSearch)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tt1 = (TextView) v.findViewById(R.id.textView);
                tt1.setTypeface(fntMedium);
                return v;
            }
        };
        spSearchType.setAdapter(myspCollectionType);


    }


    /**
     * The order of this array's entries must match the order of distList, because the state
     * listener indexes distList by position.
     */
    public void bindSpStateList() {

        ArrayAdapter<String> myspCollectionStateList = new ArrayAdapter<String>(this, R.layout.layout_list_item_type_search, getResources().getStringArray(R.array.arrCollectionState)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tt1 = (TextView) v.findViewById(R.id.textView);
                tt1.setTypeface(fntMedium);
                return v;
            }
        };
        spStateList.setAdapter(myspCollectionStateList);

    }


    /**
     * The title is hidden because the custom view set in bindCustomeActionBarLayout takes its
     * place.
     */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(false);
    }

    public void bindCustomeActionBarLayout() {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View mCustomView = inflater.inflate(R.layout.custome_actiobar_back, null);
        ImageButton mImgUndo = (ImageButton) mCustomView.findViewById(R.id.ibtBack);
        // The back button in the shared action-bar layout is hidden on this screen.
        mImgUndo.setVisibility(View.GONE);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
    }


    /**
     * Set by pDailogs and read by pdailogDismiss. It stays null until the first search, so
     * pdailogDismiss must only follow a pDailogs call.
     */
    ProgressDialog progress;

    /**
     * Searches by the typed pincode. The request runs asynchronously, and the callback runs on the
     * main thread, where it updates the views directly.
     */
    public void bindPinCodeData() {
        pDailogs();
        // A new list is filled in success and goes into a new PinCodeDetailAdapter; the adapter
        // shown keeps the previous list.
        arrCollectionList = new ArrayList<>();
        RestClient.get().getPinCodeDetail(helpBean.pinCodeResourceId, helpBean.pinCodeApikey, etSearchOtherDetail.getText().toString(), new Callback<PinCodeBean>() {
            @Override
            public void success(PinCodeBean pinCodeBean, Response response) {

                try {
                    // count arrives as a string, so "0" is compared as text. In that case only a
                    // toast appears and the previously shown list stays on screen.
                    if(pinCodeBean.getCount().equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), "No found any Data", Toast.LENGTH_SHORT).show();


                    }
                else {

                        System.out.println("Success Response" + response);

                        // Each record becomes one map. For example, 3 records give 3 maps and 3
                        // list rows. If count is non-zero but records is empty, the header stays
                        // hidden and an empty adapter is set.
                        for (int i = 0; i < pinCodeBean.getRecords().size(); i++) {
                            llListRoot.setVisibility(View.VISIBLE);
                            lvDetail.setVisibility(View.VISIBLE);
                            HashMap<String, String> hashPinCodeDetail = new HashMap<String, String>();

                            hashPinCodeDetail.put("strPinCode", pinCodeBean.getRecords().get(i).getPincode());
                            hashPinCodeDetail.put("strOfficeName", pinCodeBean.getRecords().get(i).getOfficename());
                            // strCityArea and strdivisionname both take the division name.
                            hashPinCodeDetail.put("strCityArea", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("strofficeType", pinCodeBean.getRecords().get(i).getOfficeType());
                            hashPinCodeDetail.put("strDeliverystatus", pinCodeBean.getRecords().get(i).getDeliverystatus());
                            hashPinCodeDetail.put("strdivisionname", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("stregionnamer", pinCodeBean.getRecords().get(i).getRegionname());
                            hashPinCodeDetail.put("strcirclename", pinCodeBean.getRecords().get(i).getCirclename());
                            hashPinCodeDetail.put("strTaluk", pinCodeBean.getRecords().get(i).getTaluk());
                            hashPinCodeDetail.put("strDistrictname", pinCodeBean.getRecords().get(i).getDistrictname());
                            hashPinCodeDetail.put("strStatename", pinCodeBean.getRecords().get(i).getStatename());
                            arrCollectionList.add(hashPinCodeDetail);
                        }
                        // A new adapter is built around the new list, so the list view never
                        // shares a list with a search still in flight.
                        lvDetail.setAdapter(new PinCodeDetailAdapter(MainActivity.this, arrCollectionList));

                    }
                    // The dialog is dismissed after the results are bound, or in the catch below
                    // when an answer lacks its count or records.
                    pdailogDismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    pdailogDismiss();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("ErrorRetrofit" + error);
                pdailogDismiss();
            }
        });


    }

    /**
     * Searches by state and district with an optional pincode, sending every parameter through one
     * query map.
     */
    public void getPinStateDetail() {
        pDailogs();
        arrCollectionList = new ArrayList<>();
        Map<String, String> QueryMap = new HashMap<>();
        QueryMap.put("resource_id", helpBean.pinCodeResourceId);
        QueryMap.put("api-key", helpBean.pinCodeApikey);
        // The values are the exact spinner labels, so the label text must match the names the API
        // filters on.
        QueryMap.put("filters[statename]", selectedState);
        QueryMap.put("filters[Districtname]", selectedStateDistName);
        // An empty field adds no pincode filter, so the search covers the whole district.
        if(etSearchOtherDetail.getText().toString().length()!=0){
            QueryMap.put("filters[pincode]", etSearchOtherDetail.getText().toString());
        }


        RestClient.get().getPinStateDetail(QueryMap, new Callback<PinCodeBean>() {
            @Override
            public void success(PinCodeBean pinCodeBean, Response response) {

                try {
                    // Same handling as in bindPinCodeData: a count of "0" gives a long toast and
                    // leaves the previous list shown.
                    if(pinCodeBean.getCount().equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), "No found any Data",Toast.LENGTH_LONG).show();


                    }
                    else {
                        System.out.println("Success Response" + response);

                        for (int i = 0; i < pinCodeBean.getRecords().size(); i++) {
                            llListRoot.setVisibility(View.VISIBLE);
                            lvDetail.setVisibility(View.VISIBLE);
                            HashMap<String, String> hashPinCodeDetail = new HashMap<String, String>();

                            // The map keys must match the ones PinCodeDetailAdapter reads, and
                            // they are the same in all three searches.
                            hashPinCodeDetail.put("strPinCode", pinCodeBean.getRecords().get(i).getPincode());
                            hashPinCodeDetail.put("strOfficeName", pinCodeBean.getRecords().get(i).getOfficename());
                            hashPinCodeDetail.put("strCityArea", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("strofficeType", pinCodeBean.getRecords().get(i).getOfficeType());
                            hashPinCodeDetail.put("strDeliverystatus", pinCodeBean.getRecords().get(i).getDeliverystatus());
                            hashPinCodeDetail.put("strdivisionname", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("stregionnamer", pinCodeBean.getRecords().get(i).getRegionname());
                            hashPinCodeDetail.put("strcirclename", pinCodeBean.getRecords().get(i).getCirclename());
                            hashPinCodeDetail.put("strTaluk", pinCodeBean.getRecords().get(i).getTaluk());
                            hashPinCodeDetail.put("strDistrictname", pinCodeBean.getRecords().get(i).getDistrictname());
                            hashPinCodeDetail.put("strStatename", pinCodeBean.getRecords().get(i).getStatename());

                            arrCollectionList.add(hashPinCodeDetail);
                        }
                        lvDetail.setAdapter(new PinCodeDetailAdapter(MainActivity.this, arrCollectionList));

                    }
                    pdailogDismiss();
                } catch (
                        Exception e)

                {
                    e.printStackTrace();
                    pdailogDismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("ErrorRetrofit" + error);
                pdailogDismiss();
            }
        });
    }

    /**
     * Searches by the typed office name, using the same resource id and key as the pincode search.
     */
    public void bindOfficeDetail() {
        pDailogs();

        arrCollectionList = new ArrayList<>();
        RestClient.get().getOfficeeDetail(helpBean.pinCodeResourceId, helpBean.pinCodeApikey, etSearchOtherDetail.getText().toString(), new Callback<PinCodeBean>() {
            @Override
            public void success(PinCodeBean pinCodeBean, Response response) {

                try {
                    System.out.println("Success Response" + response);

                    // Here the response is logged before the count check, so it prints even when
                    // nothing is found.
                    if(pinCodeBean.getCount().equalsIgnoreCase("0")){
                        Toast.makeText(getApplicationContext(), "No found any Data",Toast.LENGTH_LONG).show();


                    }
                    else {
                        // The loop and map keys match the other two searches, so all three result
                        // types share one adapter.
                        for (int i = 0; i < pinCodeBean.getRecords().size(); i++) {
                            llListRoot.setVisibility(View.VISIBLE);
                            lvDetail.setVisibility(View.VISIBLE);
                            HashMap<String, String> hashPinCodeDetail = new HashMap<String, String>();

                            hashPinCodeDetail.put("strPinCode", pinCodeBean.getRecords().get(i).getPincode());
                            hashPinCodeDetail.put("strOfficeName", pinCodeBean.getRecords().get(i).getOfficename());
                            hashPinCodeDetail.put("strCityArea", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("strofficeType", pinCodeBean.getRecords().get(i).getOfficeType());
                            hashPinCodeDetail.put("strDeliverystatus", pinCodeBean.getRecords().get(i).getDeliverystatus());
                            hashPinCodeDetail.put("strdivisionname", pinCodeBean.getRecords().get(i).getDivisionname());
                            hashPinCodeDetail.put("stregionnamer", pinCodeBean.getRecords().get(i).getRegionname());
                            hashPinCodeDetail.put("strcirclename", pinCodeBean.getRecords().get(i).getCirclename());
                            hashPinCodeDetail.put("strTaluk", pinCodeBean.getRecords().get(i).getTaluk());
                            hashPinCodeDetail.put("strDistrictname", pinCodeBean.getRecords().get(i).getDistrictname());
                            hashPinCodeDetail.put("strStatename", pinCodeBean.getRecords().get(i).getStatename());
                            arrCollectionList.add(hashPinCodeDetail);

                        }

                        lvDetail.setAdapter(new PinCodeDetailAdapter(MainActivity.this, arrCollectionList));
                    }
                    pdailogDismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    pdailogDismiss();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("ErrorRetrofit" + error);
                pdailogDismiss();
            }
        });

    }

    /**
     * Hides the soft keyboard using the search field's window token, whichever view has focus.
     */
    public void hiddenKeyBord() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchOtherDetail.getWindowToken(), 0);


    }


    /**
     * Returns true when the search field holds text. When the field is empty, it sets an error on
     * the field and returns false.
     */
    public boolean isEmpty() {
        String hint;
        // The error text follows the mode: "3" asks for an office name, and any other value asks
        // for a pincode.
        if (StatusSearch.equalsIgnoreCase("3")) {
            hint = "Enter Office Name";
        } else {
            hint = "Enter Pincode";
        }
        if (etSearchOtherDetail.getText().toString().length() == 0) {
            etSearchOtherDetail.setError(hint);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns false and shows a toast both when there is no active network and when the active one
     * is not connected.
     */
    public boolean checkConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is the else branch
        // below.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (!info.isConnected()) {
                Toast.makeText(getApplicationContext(), "plz Check Data Connection", Toast.LENGTH_SHORT).show();

                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(getApplicationContext(), "plz Check Data Connection", Toast.LENGTH_SHORT).show();

            return false;
        }
    }

    /**
     * Loads four typefaces from the assets folder. createFromAsset throws if a file is missing,
     * and that would abort onCreate.
     */
    public void bindfonts() {
        fntBold = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-BOLD.TTF");
        fntDemandBold = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-DEMIBOLD.TTF");
        fntMedium = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-MEDIUM.TTF");
        fntRegular = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-REGULAR.TTF");

    }

    /**
     * The ad pauses before the activity does.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * The ad resumes only after the activity has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Each call creates and shows a new dialog, storing it in progress for pdailogDismiss to
     * close.
     */
    public void pDailogs(){
        progress= new ProgressDialog(this);
        // A non-cancelable dialog blocks taps until a callback dismisses it, so a second search
        // cannot start while one is running.
        progress.setCancelable(false);
        progress.setMessage("Loading ..");
        progress.show();

    }
    /**
     * Closes the current dialog if it is still showing. Every success, catch and failure path
     * above calls this once.
     */
    public void pdailogDismiss(){
        if (progress.isShowing()&progress!=null){
            progress.dismiss();
        }

    }
}
