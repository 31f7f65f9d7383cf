/*
 * Static entry points the game's script side calls into Java. Most methods post their work to a
 * main-looper Handler, so it runs on the UI thread in the order the calls arrive. Saved game data
 * is one string in private SharedPreferences, and results go back through
 * ExportJavaFunction.CallBackToJS under the calling method's name. Ad requests are passed to the
 * AdsHelper singleton. mMainActivity must be assigned before any call that touches preferences or
 * restarts the app.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import obtavia.utils.AdsHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Assigned in MainActivity.onCreate; until then it is null, and saveData, getSaveData and
     * restartApp would throw NullPointerException.
     */
    public static Activity mMainActivity = null;
    /**
     * Every posted task runs on the UI thread in FIFO order, so a saveData posted before a
     * getSaveData is committed before the read happens.
     */
    static public Handler m_Handler = new Handler(Looper.getMainLooper());


    public static void showTextInfo(boolean isProgress) {

    }
    public static void loading(double progress) {


    }
    public static void  hideSplash(){
        m_Handler.post(new Runnable() {
            public void run() {

            }
        });
    }

    public static void  setFontColor(String color){
        m_Handler.post(new Runnable() {
            public void run() {


            }
        });
    }

    /**
     * tips is final so the posted Runnable can capture it; a JSONException while reading an
     * element is printed and ends the loop.
     */
    public static void  setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String[] a = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        a[i] = tips.getString(i);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void  bgColor(String color){
        m_Handler.post(new Runnable() {
            public void run() {


            }
        });
    }

    public static void  saveData(final String data){
        m_Handler.post(new Runnable() {
            public void run() {
                // All saves use file "game_data" and the single key "data", so each save replaces
                // the previous one completely.
                SharedPreferences sp = mMainActivity.getSharedPreferences("game_data",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("data", data);
                // commit writes synchronously on the UI thread, so the value is on disk before the
                // next posted task runs.
                editor.commit();
            }
        });

    }

    public  static void getSaveData(){
        m_Handler.post(new Runnable() {
            public void run() {
                SharedPreferences sp = mMainActivity.getSharedPreferences("game_data",Context.MODE_PRIVATE);
                // Falls back to the empty default when nothing has been saved yet.
                String data =  sp.getString("data","");
                // The callback name matches this method's name so the script side can route the
                // reply.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getSaveData", data);
            }
        });

    }

    public static void  showAdVideo(){
        m_Handler.post(new Runnable() {
            public void run() {
                // Both outcomes reply under the same name "showAdVideo", so the script must read
                // the success field: 1 after onSuccess, 0 after onFail.
                AdsHelper.getInstance().showAdVideo(new AdsHelper.AdResultListener() {
                    @Override
                    public void onSuccess(String msg) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("success", 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdVideo", jsonObject.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("success", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "showAdVideo", jsonObject.toString());
                    }
                });

            }
        });

    }

    public static void  showInsertVideo(){
        m_Handler.post(new Runnable() {
                                          public void run() {
                                              // Unlike showAdVideo, no result is reported back to
                                              // the script.
                                              AdsHelper.getInstance().showInterVideo();
                                          }
                                      }
        );

    }

    /**
     * Runs on the caller's thread rather than being posted; malformed JSON is only printed.
     */
    public static void  stat(String data){
        try {
            new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * getString turns each value into text, so {"a":1,"b":true} becomes a map of "a" to "1" and
     * "b" to "true"; an empty object gives an empty map.
     */
    private static Map<String,String> parseJsonMap(JSONObject jsonObject)throws JSONException{
        Map<String,String> map = new HashMap<String,String>();
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            map.put(key,jsonObject.getString(key));
        }
        return map;
    }

    /**
     * Replies "true" immediately on the caller's thread, with no check performed.
     */
    public static void getAnitIsSuccess() {
        ExportJavaFunction.CallBackToJS(JSBridge.class, "getAnitIsSuccess", "true");
    }

    /**
     * Lower-cases both parts, so a US English locale gives "en_us"; a locale with no country gives
     * "en_".
     */
    public  static String getLanguage(){
        return Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toLowerCase();
    }

    /**
     * Needs a launcher activity for this package, because getLaunchIntentForPackage returns null
     * otherwise and getComponent would throw.
     */
    public static void  restartApp(){
        Intent launchIntent = mMainActivity.getPackageManager().getLaunchIntentForPackage(mMainActivity.getPackageName());
        Intent restartIntent = Intent.makeRestartActivityTask(launchIntent .getComponent());
        // The new task is requested before the process exits, and the exit ends everything still
        // running in this process.
        mMainActivity.startActivity(restartIntent);
        //结束进程
        Runtime.getRuntime().exit(0);
    }
}
