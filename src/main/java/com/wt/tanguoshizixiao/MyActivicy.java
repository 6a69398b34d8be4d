/*
 * Sets up the game's activity on top of MainGame. main() registers five confirmation dialogs
 * through addAndroidDialog and stores their ids in static fields. Other classes open them by id
 * with MainGame.Dialog, as Menu_BackGround does with isexit and Pause does with ismenu3. Every
 * dialog uses the negative button to confirm and the neutral one to cancel. Once the dialogs are
 * registered, main() adds and shows the loading scene.
 */
package com.wt.tanguoshizixiao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.wt.window.AndroidDialog;
import com.wt.wtopengl.t3;
import com.wt.wtopengl.MainGame;

public class MyActivicy extends MainGame {
	private static final String ADS_APP_ID = "YOUR_APP_ID"; //appId
	private static final String ADS_SECRET_KEY = "YOUR_SECRET_KEY"; //密钥

	public static MyActivicy myActivicy;
	public static int isexit;     //退出对话框
	public static int ismenu;     //失败返回游戏主菜单对话框
	public static int ismenu1;    //成功后返回游戏主菜单对话框
	public static int ismenu2;    //成功后返回游戏主菜单对话框
	public static int ismenu3;    //返回游戏主菜单对话框
	@Override
	public void main() {
		// Assigned first, so the static reference is set before any dialog or scene is created.
		myActivicy=this;
		
		// Confirming ends the process with System.exit(0), and cancelling just closes the dialog.
		isexit = addAndroidDialog(new AndroidDialog(){
			
			@Override
			public Dialog showDialog() {
				// AlertDialog.Builder.show() both displays the dialog and returns it, so
				// showDialog hands back a dialog that is already visible.
				return new AlertDialog.Builder(d_activity)
				.setTitle("糖果十字消")
				.setMessage("是否确定退出果豆果豆？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
						
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
			}
		});
		
		// Opened from Pause's house button. Confirming hides the pause overlay and
		// jingdian_success, shows the menu scene and MapFruit, and, with sound on, pauses and
		// rewinds the game track so the next game starts it from the beginning.
		ismenu3 = addAndroidDialog(new AndroidDialog(){
			
			@Override
			public Dialog showDialog() {
				return new AlertDialog.Builder(d_activity)
				.setTitle("糖果十字消")
				.setMessage("是否确定返回游戏主菜单？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						t3.winMgr.getWindow(UI_SFP.pause).hide(true);
						t3.sceneMgr.getScene("menu").show(false);
						t3.winMgr.getWindow(BackGround.MapFruit).show(true);
						t3.winMgr.getWindow(UI_SFP.jingdian_success).hide(true);
						
						if(Menu.open)
						{
							tt.audio.get("game").pause();
							tt.audio.get("game").seekTo(0);
						}
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
				
			}
		});
		
		// Opened from the home button in play: "确定" returns to the menu and rewinds the game track,
		// and "取消" resumes play and restarts the game track.
		ismenu1 = addAndroidDialog(new AndroidDialog(){
			
			@Override
			public Dialog showDialog() {
				return new AlertDialog.Builder(d_activity)
				.setTitle("糖果十字消")
				.setMessage("是否确定返回游戏主菜单？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						t3.winMgr.getWindow(UI_SFP.success).hide(true);
						t3.sceneMgr.getScene("menu").show(false);    //返回主界面
						
						if(Menu.open)
						{
							tt.audio.get("game").pause();
							tt.audio.get("game").seekTo(0);
						}
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Play resumes through BackGround.resume(), and the game track restarts
						// only if sound is on.
						BackGround.resume();  //开始执行
						
						if(Menu.open)
						{
							tt.audio.get("game").start();
						}
						
					}
				})
				.show();
				
			}
		});
		
		// Shown after a failure. Confirming hides UI_SFP.fail and shows the menu without touching
		// any audio track, unlike ismenu1 and ismenu3.
		ismenu = addAndroidDialog(new AndroidDialog(){
			
			@Override
			public Dialog showDialog() {
				return new AlertDialog.Builder(d_activity)
				.setTitle("糖果十字消")
				.setMessage("是否确定返回游戏主菜单？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						t3.winMgr.getWindow(UI_SFP.fail).hide(true);
						t3.sceneMgr.getScene("menu").show(false);
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
			}
		});
		
		// Works like ismenu but hides the success window instead. Its cancel does nothing, whereas
		// ismenu1's cancel resumes play.
		ismenu2 = addAndroidDialog(new AndroidDialog(){
			
			@Override
			public Dialog showDialog() {
				return new AlertDialog.Builder(d_activity)
				.setTitle("糖果十字消")
				.setMessage("是否确定返回游戏主菜单？")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						t3.winMgr.getWindow(UI_SFP.success).hide(true);
						t3.sceneMgr.getScene("menu").show(false);
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
			}
		});
		
		// Setup ends by adding the loading scene and showing it.
		t3.sceneMgr.addScene(new Scene_Loading("loading"), true);
		t3.sceneMgr.getScene("loading").show(false);
		init();
	}
	
	private void init() {

	}

}
