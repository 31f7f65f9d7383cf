/*
 * Hosts the LayaAir game engine and connects it to JSBridge, AdsHelper and the HNCUnionSDK.
 * onCreate goes fullscreen, exposes itself to JSBridge, starts the engine, initializes ads and the
 * SDK, then logs in. Each lifecycle callback forwards to the SDK and AdsHelper, and pause, resume
 * and destroy also reach the engine once it has loaded. The back key is routed to the SDK's quit
 * flow, which can end the whole process.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import obtavia.utils.AdsHelper;

import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {
	public static final String TAG = MainActivity.class.getName();
	public static final int AR_CHECK_UPDATE = 1;
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Becomes true only at the end of initEngine, so an instance that finished early never calls
	 * into the null mPlugin from onPause, onResume or onDestroy.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An instance that is not the root of its task finishes at once and skips all setup, so
		// only the root instance creates the engine and the SDK hooks.
		if (!this.isTaskRoot()) {
			finish();
			return;
		}
		// 去掉Activity上面的状态栏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hideSystemUI();
		// Assigned before the engine starts, so script calls into JSBridge already find an
		// activity.
		JSBridge.mMainActivity = this;
		// initEngine calls setContentView, so it must follow requestWindowFeature, which Android
		// refuses once content has been set.
		initEngine();
		AdsHelper.getInstance().init(this);
		getBaseContext();
		HNCUnionSDK.onMainActivityCreate(this);
		login();
	}


    public void initEngine()
    {
        // The proxy and options must be applied to the plugin before game_plugin_init, and the
        // view is fetched only after init.
        mProxy = new RuntimeProxy(this);
	    mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        // Set last, so a failure inside initEngine leaves the lifecycle guards closed.
        isLoad = true;
    }


	public boolean isOpenNetwork(Context context)
	{
		// When the config turns network checking off, this reports connected without asking the
		// system.
		if (!config.GetInstance().m_bCheckNetwork)
		{
			return true;
		}
		
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Requires an active network that is both available and connected; no active network
		// counts as offline.
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected())
		{
			return true;
		}
		return false;
	}
	
	public void settingNetwork(final Context context, final int p_nType)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					Intent intent;
					// GINGERBREAD_MR1 is API 10, so API 11 and above open the generic wireless
					// settings action, and older devices name the settings component explicitly.
					if (Integer.parseInt(android.os.Build.VERSION.SDK) > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
					{
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					}
					else
					{
						intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent, p_nType);
				}
				catch (Exception e)
				{
					// A failure such as no activity matching the intent is printed and the dialog
					// simply closes.
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("", new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Declining closes the dialog and finishes the activity passed in.
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		// A tap outside the dialog does not dismiss it, so the user has to choose a button.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}


	/**
	 * 登录
	 */
	public void login() {
		//调用登录接口
		//登录,接入方可通过IHNELoginResultListener监听返回结果进行处理
		HNCUnionSDK.login(MainActivity.this, new IHNELoginResultListener() {

			@Override
			public void onSuccess(UserInfo info) {
				Log.i(TAG, "login onSuccess ");
				// A null info only produces the success log line.
				if(info != null){
					Log.i(TAG, info.toString());
					if (!TextUtils.isEmpty(info.getUserId())) {
						info.getUserId();
					}
					if (!TextUtils.isEmpty(info.getUserId())) {
						info.getUserName();
					}
				}
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "login onFailure errMsg=" + errMsg);
			}

		});
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down event of back starts the quit flow, and returning true consumes it, so
		// onKeyDown never sees a back press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.i(TAG, "调用退出接口---->");
			HNCUnionSDK.quit(MainActivity.this, new IHNQuitResultListener() {

				@Override
				public void onQuit() {
					// Finishes the activity and then kills this process, so nothing after this
					// call in the app keeps running.
					finish();
					Process.killProcess(Process.myPid());
					System.exit(0);
				}

				// Cancelling leaves the game running unchanged.
				@Override
				public void onCancel() {

				}
			});
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

    @Override
    protected void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);
		AdsHelper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
		AdsHelper.getInstance().onRestart();
    }

	@Override
	protected void onPause()
	{
		super.onPause();
		// Skipped before initEngine has run, because mPlugin is still null then.
		if (isLoad)mPlugin.game_plugin_onPause();
        HNCUnionSDK.onPause(this);
		AdsHelper.getInstance().onPause();
	}

    @Override
    protected void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);
		AdsHelper.getInstance().onStop();
    }

	@Override
	protected void onResume()
	{
		super.onResume();
	    if (isLoad)mPlugin.game_plugin_onResume();
        HNCUnionSDK.onResume(this);
		AdsHelper.getInstance().onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (isLoad)mPlugin.game_plugin_onDestory();
        HNCUnionSDK.onDestroy(this);
		AdsHelper.getInstance().onDestroy();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
		AdsHelper.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
		AdsHelper.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results go to the SDK only, not to AdsHelper.
		HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Re-applies the immersive flags whenever focus changes, for example after the quit dialog
		// closes.
		hideSystemUI();
	}

	/**
	 * 隐藏虚拟按键
	 */
	private void hideSystemUI(){
		// The LAYOUT flags keep the content laid out as if the bars were hidden, and
		// IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						|View.SYSTEM_UI_FLAG_FULLSCREEN
						|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		);
	}

	/**
	 * 显示虚拟按键
	 */
	private void showSystemUI(){
		// Keeps the same three layout flags but drops the hiding flags, so the bars appear without
		// the content being resized.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
	}

}
