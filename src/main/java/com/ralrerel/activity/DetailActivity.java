/*
 * Shows one post office record on a single screen: onCreate reads ten string extras from the
 * launching intent into fields, binds them to text views with fonts loaded from assets, and
 * installs a toolbar with a custom back-and-share bar. The same fields feed shareDetail, which
 * sends them as plain text through a chooser. A banner ad loads at once, and an interstitial is
 * requested and then shown three seconds later through a Handler whose pending callbacks onDestroy
 * drops. bindfonts must run before bindDataDetail, and setToolBar before
 * bindCustomeActionBarLayout, because each later step reads fields the earlier one fills.
 */
package com.ralrerel.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralrerel.R;

public class DetailActivity extends AppCompatActivity {
    /**
     * Record fields filled from intent extras in onCreate and read by both bindDataDetail and
     * shareDetail; each is null when its extra was not put.
     */
    String strofficeName,strofficeType,strPincode,strDeliverystatus,strdivisionname,stregionnamer,strcirclename,strTaluk,strStatename,strDistrictname;
    /**
     * Typefaces created once by bindfonts and applied in bindDataDetail.
     */
    Typeface fntDemandBold, fntBold, fntMedium, fntRegular;
    ActionBar mActionBar;
    int k = 0;

    /*views*/
    TextView tvRootTitle;
    TextView tvOfficeName;
    TextView tvType;
    TextView tvDelivery;
    TextView tvdevision;
    TextView tvRegion;
    TextView tvCircle;
    TextView tvTaluk;
    TextView tvDistric;
    TextView tvStates;
    TextView tvPCode;

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    private AdView mAdView;

    InterstitialAd mInterstitialAd;
    /**
     * Created on the thread that builds the activity, the main thread, so the delayed Runnable
     * runs on the UI thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);


        Window window = getWindow();
        // Drawing the system bar background lets setStatusBarColor take effect, and the
        // translucent-status flag is cleared so it does not override the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.status_bg));

        bindfonts();

        // These keys must match the ones PinCodeDetailAdapter puts; the pin code arrives under
        // strPinCode although the field is strPincode.
        strPincode = getIntent().getStringExtra("strPinCode");
        strofficeName = getIntent().getStringExtra("strofficeName");
        strofficeType = getIntent().getStringExtra("strofficeType");
        strDeliverystatus = getIntent().getStringExtra("strDeliverystatus");
        strdivisionname = getIntent().getStringExtra("strdivisionname");
        stregionnamer = getIntent().getStringExtra("stregionnamer");
        strcirclename = getIntent().getStringExtra("strcirclename");
        strTaluk = getIntent().getStringExtra("strTaluk");
        strDistrictname = getIntent().getStringExtra("strDistrictname");
        strStatename = getIntent().getStringExtra("strStatename");

        // Order matters here. setToolBar assigns mActionBar, which bindCustomeActionBarLayout
        // dereferences, and bindControles must find the views before bindDataDetail writes to
        // them.
        setToolBar();
        bindCustomeActionBarLayout();
        bindControles();
        bindDataDetail();



        //Banner Ad
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        //Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequestI = new AdRequest.Builder().build();
        // Loading starts now so the ad has about three seconds to arrive before the delayed check
        // below.
        mInterstitialAd.loadAd(adRequestI);
        // Show the ad after a delay of 3 seconds, if it has loaded and the screen is still open
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        }, 3000);

    }

    /**
     * Runs once from the delayed Runnable. If the interstitial has not finished loading by then,
     * nothing is shown, and nothing is posted again.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /*bind all controles*/
    public void bindControles() {
        // Each id must exist in activity_detail. Otherwise findViewById returns null and the later
        // setText or setTypeface call throws.
        tvRootTitle = (TextView) findViewById(R.id.tvRootTitle);
        tvOfficeName = (TextView) findViewById(R.id.tvOfficeName);
        tvType = (TextView) findViewById(R.id.tvType);
        tvDelivery = (TextView) findViewById(R.id.tvDelivery);
        tvdevision = (TextView) findViewById(R.id.tvdevision);
        tvRegion = (TextView) findViewById(R.id.tvRegion);
        tvCircle = (TextView) findViewById(R.id.tvCircle);
        tvTaluk = (TextView) findViewById(R.id.tvTaluk);
        tvDistric = (TextView) findViewById(R.id.tvDistric);
        tvStates = (TextView) findViewById(R.id.tvStates);
        tvPCode = (TextView) findViewById(R.id.tvPCode);


        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        tv9 = (TextView) findViewById(R.id.tv9);


    }

    /*bind detail data into them*/
    public void bindDataDetail() {
        tvOfficeName.setText(strofficeName);
        tvType.setText(strofficeType);
        tvDelivery.setText(strDeliverystatus);
        tvdevision.setText(strdivisionname);
        tvRegion.setText(stregionnamer);
        tvCircle.setText(strcirclename);
        tvTaluk.setText(strTaluk);
        tvDistric.setText(strDistrictname);
        tvStates.setText(strStatename);
        tvPCode.setText(strPincode);




        /*Type face*/
        tvRootTitle.setTypeface(fntDemandBold);
        tvOfficeName.setTypeface(fntRegular);
        tvType.setTypeface(fntRegular);
        tvDelivery.setTypeface(fntRegular);
        tvdevision.setTypeface(fntRegular);
        tvRegion.setTypeface(fntRegular);
        tvCircle.setTypeface(fntRegular);
        tvTaluk.setTypeface(fntRegular);
        tvDistric.setTypeface(fntRegular);
        tvStates.setTypeface(fntRegular);
        tvPCode.setTypeface(fntBold);

        tv1.setTypeface(fntDemandBold);
        tv2.setTypeface(fntDemandBold);
        tv3.setTypeface(fntDemandBold);
        tv4.setTypeface(fntDemandBold);
        tv5.setTypeface(fntDemandBold);
        tv6.setTypeface(fntDemandBold);
        tv7.setTypeface(fntDemandBold);
        tv8.setTypeface(fntDemandBold);
        tv9.setTypeface(fntDemandBold);

    }


    //To set toolbar in place of action bar
    private void setToolBar() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        mActionBar = getSupportActionBar();
        // The built-in title is hidden because the custom view installed by
        // bindCustomeActionBarLayout supplies the bar's content.
        mActionBar.setDisplayShowTitleEnabled(false);

    }

    /*custome action bar*/
    public void bindCustomeActionBarLayout() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // With a null parent the inflater ignores the root layout parameters written in the XML.
        View mCustomView = mInflater.inflate(R.layout.custome_actiobar_back, null);


        ImageButton ibtBack = (ImageButton) mCustomView.findViewById(R.id.ibtBack);
        ImageButton ibtnShare = (ImageButton) mCustomView.findViewById(R.id.ibtnShare);
        // The share button is forced visible here, so whatever visibility the layout sets for it
        // does not apply.
        ibtnShare.setVisibility(View.VISIBLE);


        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves like the system back key.
                onBackPressed();
            }
        });
        ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDetail();

            }
        });

        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);


    }


    /*share detail*/
    public void shareDetail() {

        // A null field is concatenated as the text null, so a missing taluk extra gives
        // Taluk:null.
        String strShareData = "Office:"+strofficeName+"<p>Type:"+ strofficeType+"</p><p>Delivery:"+strDeliverystatus+
        "</p><p>Division:"+ strdivisionname +"</p><p>Region:"+  stregionnamer +"</p><p>Circle:"+  strcirclename +
        "</p><p>Taluk:"+strTaluk+"</p><p>District:"+ strDistrictname +"</p><p>State:"+ strStatename +"</p>";


        // Html.fromHtml turns each p element into a paragraph break and strips the tags, so
        // Office:X<p>Type:Y</p> is shared as Office:X, a blank line, then Type:Y. String.valueOf
        // then keeps only the characters.
        String shareBody = String.valueOf(Html.fromHtml(strShareData));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lists every app that accepts a text/plain ACTION_SEND.
        startActivity(Intent.createChooser(sharingIntent, "Share image using"));
    }

    /*bind all the font from Assets*/
    public void bindfonts() {
        // Each call reads a font file from the APK assets. A wrong path makes createFromAsset
        // throw, and since this runs inside onCreate, that aborts the screen.
        fntBold = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-BOLD.TTF");
        fntDemandBold = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-DEMIBOLD.TTF");
        fntMedium = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-MEDIUM.TTF");
        fntRegular = Typeface.createFromAsset(getAssets(), "fonts/AVENIRNEXT-REGULAR.TTF");
    }

    //For the banner ad view
    @Override
    public void onPause() {
        // The null checks cover the case where onCreate stopped before it assigned mAdView.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Removing every pending callback stops the three-second Runnable from calling
        // showInterstitial after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
