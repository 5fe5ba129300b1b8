/*
 * Shows the app's start screen with two banner ads and four buttons, loading an interstitial ad at
 * startup. Two buttons open MainActivity with a "type" extra of "uaar" or "general", first showing
 * the interstitial if it has finished loading. The other two buttons share a text message through
 * a chooser or ask in a dialog whether to rate the app. Before launching MainActivity, the static
 * universityName is set so other classes can read it.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static and public, so it outlives this activity and any class can read it; loadCalculator
     * writes it just before MainActivity starts.
     */
    public static String universityName = "";
    private Button btnUaar,btnGeneral,btnShare,btnRateUs;
    private AdView mAdViewTop,mAdViewBottom;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dashboard);
        init();
        loadAds();

    }

    /**
     * Must run after setContentView because findViewById searches the inflated layout. The
     * interstitial is only created and given its unit id here; it is loaded later in loadAds.
     */
    private void init()
    {
        mAdViewTop=findViewById(R.id.adViewTop);
        mAdViewBottom=findViewById(R.id.adViewBottom);

        btnUaar =findViewById(R.id.btnUaar);
        btnGeneral=findViewById(R.id.btnGeneral);
        btnShare =findViewById(R.id.btnShare);
        btnRateUs=findViewById(R.id.btnRateUs);
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inertial2));

        btnUaar.setOnClickListener(this);
        btnGeneral.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);
    }

    private void loadAds()
    {
        // A single request is reused for both banners and the interstitial; addTestDevice makes
        // the listed device get test ads.
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdViewTop.loadAd(adRequest);
        mAdViewBottom.loadAd(adRequest);
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnUaar:{
                // If the interstitial is ready, opening the calculator waits until the user closes
                // the ad (onAdClosed). Otherwise the calculator opens at once. Each click replaces
                // the ad listener, so only the last clicked type is launched.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed(){
                            loadCalculator("uaar");

                        }
                    });

                    mInterstitialAd.show();
                }else{
                    loadCalculator("uaar");
                }
            }

                break;

            case R.id.btnGeneral:{
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed(){
                            loadCalculator("general");

                        }
                    });

                    mInterstitialAd.show();
                }else{
                    loadCalculator("general");
                }
            }


                break;
            case R.id.btnShare:{
                shareApp();
            }

            break;
            case R.id.btnRateUs:{
                rateApp();
            }

            break;
        }
    }

    /**
     * The type ("uaar" or "general") reaches MainActivity as the "type" extra, while
     * universityName is always set from the same pmasuaar resource, whichever type is passed.
     */
    private void loadCalculator(String type)
    {
       universityName=getResources().getString(R.string.pmasuaar);
        Intent intent=new Intent(Dashboard.this,MainActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    public void shareApp() {
        Intent shareIntent = new Intent();
        // labelRes is the string resource id of the app's label, used as the first line of the
        // shared text.
        int stringId = this.getApplicationInfo().labelRes;
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(stringId)+"\n"+"\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3\u21d3"+"\n" + "http://play.google.com/store/apps/details?id=" + getPackageName()+"\n"
                +"Want to calculate your course grades? Our easy to use GPA calculator will help you calculate your GPA and stay on top of your study grades in just minutes!.");
        shareIntent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text.
        this.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

   public void rateApp()
   {
       // The positive button opens this package's store page through an ACTION_VIEW intent built
       // from getPackageName(); the negative button only dismisses the dialog.
       AlertDialog.Builder builder=new AlertDialog.Builder(this);
       builder.setMessage(getResources().getString(R.string.ratethisapp_msg));
       builder.setTitle(getResources().getString(R.string.ratethisapp_title));
       builder.setPositiveButton(getResources().getString(R.string.rate_it), new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
           }
       });
       builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
           }
       });

       // create the dialog and display it to the user
       AlertDialog alert=builder.create();
       alert.show();
   }



}
