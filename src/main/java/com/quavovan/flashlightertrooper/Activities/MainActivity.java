/*
 * Menu screen that opens one of three effect screens or an ad screen, and shows banner and
 * interstitial ads. setGUIComponents applies fonts, finds the buttons and wires them through
 * theClicks, where each text button and its image button share one click method. That method turns
 * the pair white and starts the target activity, and onResume resets every pair to yellow, so the
 * highlight lasts only until the user comes back. The interstitial is created in onCreate but
 * loaded only on demand, while the banner is requested at once.
 */
package com.quavovan.flashlightertrooper.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavovan.flashlightertrooper.R;

import java.util.Random;

public class MainActivity extends AppCompatActivity
{

	/**
	 * Compile-time switch for every ad branch here; when false, neither the interstitial nor the
	 * banner is created.
	 */
	private static final boolean haveAdMob = true;
	Button btnJediSaber;
	Button btnNOO;
	Button btnSkySaber;
	Button btnTrooperBlaster;
	ImageButton imageBtnJediSaber;
	ImageButton imageBtnSkySaber;
	ImageButton imageBtnTrooperBlaster;
	/**
	 * Banner requested once in onCreate and not reloaded elsewhere in this class.
	 */
	private AdView banner5;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		setGUIComponents();

		if (haveAdMob)
		{
			// Create the interstitial.
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

			// Create and set the AdListener.
			mInterstitialAd.setAdListener(new AdListener()
			{
				@Override
				public void onAdClosed()
				{

					// Reload after closing only when nothing is loading or ready, so one ad stays
					// queued without duplicate requests.
					if (!(mInterstitialAd.isLoading()) && !(mInterstitialAd.isLoaded()))
					{
						AdRequest adRequest = new AdRequest.Builder().build();
						mInterstitialAd.loadAd(adRequest);
					}
				}
			});

			//BANNERS
			banner5 = (AdView) findViewById(R.id.banner5);
			AdRequest adRequest1 = new AdRequest.Builder().build();
			banner5.loadAd(adRequest1);
		}

		getSupportActionBar().hide();
	}


	/**
	 * Shows a ready interstitial, otherwise starts a load if none is in flight; since onCreate
	 * loads none, the first call only requests one.
	 */
	private void showInterstitial()
	{
		if (haveAdMob)
			if (mInterstitialAd != null && mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else if (!(mInterstitialAd.isLoading()) && !(mInterstitialAd.isLoaded()))
			{
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
	}

	private void setGUIComponents()
	{
		Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
		Typeface starJedi = Typeface.createFromAsset(getAssets(), "fonts/Starjedi.ttf");

		TextView titleText = (TextView) findViewById(R.id.txtTitle);
		titleText.setTypeface(starJedi);

		btnJediSaber = (Button) findViewById(R.id.btnJediSaber);
		btnSkySaber = (Button) findViewById(R.id.btnSkySaber);
		btnTrooperBlaster = (Button) findViewById(R.id.btnTrooperBlaster);
		btnNOO = (Button) findViewById(R.id.btnNOO);
		btnJediSaber.setTypeface(swars);
		btnSkySaber.setTypeface(swars);
		btnTrooperBlaster.setTypeface(swars);
		btnNOO.setTypeface(swars);

		imageBtnJediSaber = (ImageButton) findViewById(R.id.imageBtnJediSaber);
		imageBtnSkySaber = (ImageButton) findViewById(R.id.imageBtnSkySaber);
		imageBtnTrooperBlaster = (ImageButton) findViewById(R.id.imageBtnTrooperBlaster);

		// Listeners are attached only after every button field above is assigned, because
		// theClicks uses all of them.
		theClicks();
	}

	private void theClicks()
	{

		btnJediSaber.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickJedi();
			}
		});

		btnNOO.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The ad shows only if it is already loaded; either way adMobActivity is started
				// right after.
				showInterstitial();
				startActivity(new Intent(MainActivity.this, adMobActivity.class));
			}
		});

		btnTrooperBlaster.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickCloneTrooper();
			}
		});

		btnSkySaber.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickSkyWalker();
			}
		});

		imageBtnSkySaber.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickSkyWalker();
			}
		});

		imageBtnTrooperBlaster.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickCloneTrooper();
			}
		});

		imageBtnJediSaber.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickJedi();
			}
		});
	}

	/**
	 * Marks the blaster pair white before launching; returnNormalImage in onResume turns it back
	 * to yellow.
	 */
	private void clickCloneTrooper()
	{
		btnTrooperBlaster.setTextColor(getResources().getColor(R.color.colorWhite));
		imageBtnTrooperBlaster.setImageDrawable(getResources().getDrawable(R.drawable.trooperblasterwhite));

		startActivity(new Intent(this, BlasterActivity.class));
	}

	private void clickSkyWalker()
	{
		btnSkySaber.setTextColor(getResources().getColor(R.color.colorWhite));
		imageBtnSkySaber.setImageDrawable(getResources().getDrawable(R.drawable.skywalkersaberwhite));

		startActivity(new Intent(this, SwordLightCustomActivity.class));
	}

	private void clickJedi()
	{
		btnJediSaber.setTextColor(getResources().getColor(R.color.colorWhite));
		imageBtnJediSaber.setImageDrawable(getResources().getDrawable(R.drawable.jedisaberwhite));

		startActivity(new Intent(this, SwordLightActivity.class));
	}

	/**
	 * Restores every text and image button to its unselected look; it runs on each resume, undoing
	 * whichever click method ran last.
	 */
	private void returnNormalImage()
	{
		btnTrooperBlaster.setTextColor(getResources().getColor(R.color.colorYellow));
		imageBtnTrooperBlaster.setImageDrawable(getResources().getDrawable(R.drawable.trooperblaster));

		btnSkySaber.setTextColor(getResources().getColor(R.color.colorYellow));
		imageBtnSkySaber.setImageDrawable(getResources().getDrawable(R.drawable.skywalkersaber));

		btnJediSaber.setTextColor(getResources().getColor(R.color.colorYellow));
		imageBtnJediSaber.setImageDrawable(getResources().getDrawable(R.drawable.jedisaber));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		returnNormalImage();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Returns a value in min..max inclusive, using a new Random on each call: randInt(1, 3) calls
	 * nextInt(3), which gives 0..2, and adding 1 gives 1..3. max must be at least min, or nextInt
	 * throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max)
	{
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding items, so nothing is placed in the options menu here.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}
}
