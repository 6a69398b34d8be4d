/*
 * Runs one board of a tile-matching game on an 8 by 13 grid of ints. A cell holds 0 when empty, 1
 * to 11 for a settled tile whose image is images[type-1], or type+100 while a tile is still
 * falling. Level mode fills the board from a layout through initMap; classic mode fills it through
 * init and then adds tiles on a timer. Tapping an empty cell looks outward in the four directions
 * for the nearest tiles and clears each group that shares a type. When no empty cell has a
 * possible match, the board is reshuffled.
 */
package com.wt.tanguoshizixiao;

import android.view.KeyEvent;

import com.wt.window.Graphics;
import com.wt.window.Window;
import com.wt.wtopengl.t3;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.Imageset;
import com.wt.wtopengl.Tools;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Random;

/**
 * 1.初始化地图包括随机成堆和根据地图数据成堆
 *   2.画图
 *   3.update
 *	 4.消除
 *	 5.错误检测
 *	 6.时间控制生成麻将
 *	 7.时间控制
 *	 8.mode
 *
 */
public class Map extends Window {
	/**map 的模式 1为经典模式*/
	public static final int MODE_JINGDIAN = 1;
	/**map 的模式 0为课程通关模式*/
	public static final int MODE_LEVEL = 0;
	/**
	 * Indexed as map[row][col]: 8 rows and 13 columns once a board has been built.
	 */
	int [][] map;
	/**随机数生成*/
	Random random;
	/**麻将图片*/
	Image [] images;
	/**按下是的标记*/
	Image keyImage;
	/**消除效果的管理*/
	TXManager txManager;
	TXMgr txMgr;
	/**计时器*/
	int timerId;
	/**经典模式的间隔时间*/
	int interval;
	int maxCount;
	/**lei模式的麻将个数*/
	public static int num;
	/**关卡获得的星数*/
	public static int starnum;
	/**当前模式*/
	public static int mode;
	/**按下的格子坐标*/
	int cellX, cellY;
	/**是否正在按下*/
	boolean touching;
	
	/**
	 * Loads the 11 tile frames, the pressed-cell marker and the two effect managers, and takes one
	 * timer that classic mode restarts in upDate.
	 */
	public Map()
	{
		setSize(800, 480);
		random = new Random();
		images = new Image[11];
		Imageset imageset = t3.imgMgr.getImageset("dou");
		for(int i=0;i<11;i++)
		{
			 // The frames sit side by side in one strip, so frame i starts 48*i pixels from the
			 // left.
			 images[i] = imageset.createImage("dou"+i, 48*i, 0, 48, 48);
		}
		keyImage = t3.imgMgr.getImage("key_down");
		
		txManager=new TXManager(100);
		this.txMgr = TXMgr.get();
		timerId = t3.timerMgr.request_timer();
	}
	/**初始化地图*/
	public void initMap(int m[][]){
		map = new int[8][13];
		// Rows are packed with a fixed stride of 13, so the layout must have 13 columns to fill
		// tmp without gaps.
		int [] tmp = new int[m.length* m[0].length];
		for(int i = 0; i< m.length; i++)
			for(int j = 0; j< m[0].length; j++)
			{
				tmp[ i * 13 + j] = m[i][j];
			}
		int total = 0, index = 0, model = 0;
		for(int i=0; i<tmp.length; i++)
		{
			if(tmp[i] == 1 )
			{
				total++;
				num=total;
				// Each odd-numbered occupied cell draws a new random type from 1 to 11, and the
				// next occupied cell copies it, so tiles are made in pairs.
				if(total%2 != 0)
				{
					model = Math.abs(random.nextInt() % images.length);
					model += 1;
					tmp[i] = model;
				}else{
					tmp[i] = model;
				}
				index = i;
			}
		}
		// With an odd count the last tile has no partner, so it is removed and every remaining
		// type count stays even.
		if(total%2 != 0)
		{
			tmp[index]=0;
		}
		//生成麻将
		for(int i=0; i<tmp.length; i++)
		{
			
			if(tmp[i] == 0)
			{
				continue;
			}
			// Swaps are made only between occupied cells, so the board keeps its layout shape and
			// only the tile types move around.
			int next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			while(tmp[next] == 0)
			{
				next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			}
			int temp = tmp[i];
			tmp[i] = tmp[next];
			tmp[next] = temp;
		}
		for(int i=0; i<tmp.length; i++)
		{
			map[i/map[0].length][ i % map[0].length] = tmp[i];
		}
		BackGround.start(70000);
		mode=MODE_LEVEL;
		BackGround.ps=false;
	}
	/**经典模式的初始地图*/
	public void init(){
		mode=MODE_JINGDIAN;
		this.shengcheng(80);
		BackGround.start(70000);
		interval=2000;
		t3.timerMgr.timer_start(timerId, interval);
		maxCount=80;
		BackGround.ps=false;
	}
	/**经典模式的随机成堆*/
	public void shengcheng(int num){
		// Places num/2 pairs of types 1 to 8 at the front of a flat array and swaps every slot
		// with a random slot, empty ones included. With num 80, 80 tiles are scattered over 104
		// cells and 24 stay empty.
		map = new int[8][13];
		int total = map.length * map[0].length;
		int [] flags = new int[total];
		for(int i=0; i < num/2; i++)
		{
			int val = Tools.rand(1,8);
			flags[i*2] = val;
			flags[i*2+1] = val;
		}
		//生成麻将
		for(int i=0; i < map.length * map[0].length; i++)
		{
			int next = Tools.rand(0,map.length * map[0].length - 1);
			int temp = flags[i];
			flags[i] = flags[next];
			flags[next] = temp;
		}
		//用一维来赋值二维数组
		for(int i=0; i<flags.length; i++)
		{
			map[i/map[0].length][i % map[0].length] = flags[i];
		}
	}
	
	/**
	 * Shuffles tile types among the occupied cells only and leaves empty cells where they are.
	 */
	public void resetMap(){
		int tmp[] = new int[map.length * map[0].length];
		for(int i=0; i<map.length; i++)
		{
			for(int j=0; j<map[0].length; j++)
			{
				tmp[i*13+j] = map[i][j];
			}
		}
		for(int i=0; i<tmp.length; i++)
		{
			if(tmp[i] == 0)
			{
				continue;
			}
			int next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			while(tmp[next] == 0)
			{
				next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			}
			int temp = tmp[i];
			tmp[i] = tmp[next];
			tmp[next] = temp;
		}
		for(int i=0; i<tmp.length; i++)
		{
			map[i/map[0].length][ i % map[0].length] = tmp[i];
		}
	}
	
	
	/**
	 * Does the same shuffle as resetMap and then calls upset, which can also move tiles into empty
	 * cells.
	 */
	public void resetMap1(){
		//用一维来生存麻将
		int tmp[] = new int[map.length * map[0].length];
		for(int i=0; i<map.length; i++)
		{
			for(int j=0; j<map[0].length; j++)
			{
				tmp[i*13+j] = map[i][j];
			}
		}
		//生成麻将
		for(int i=0; i<tmp.length; i++)
		{
			if(tmp[i] == 0)
			{
				continue;
			}
			int next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			while(tmp[next] == 0)
			{
				next = Math.abs(random.nextInt() % (tmp.length-i)) + i;
			}
			int temp = tmp[i];
			tmp[i] = tmp[next];
			tmp[next] = temp;
		}
		for(int i=0; i<tmp.length; i++)
		{
			map[i/map[0].length][ i % map[0].length] = tmp[i];
		}
		upset();
	}
	
	/**
	 * Makes 104 swaps between random cells, empty ones included, so the pattern of empty cells
	 * changes as well.
	 */
	public void upset(){
		for(int i=0; i<map.length * map[0].length; i++)
		{
			int row = Math.abs(random.nextInt() % map.length);
			int col = Math.abs(random.nextInt() % map[0].length);
			int row1 = Math.abs(random.nextInt() % map.length);
			int col1 = Math.abs(random.nextInt() % map[0].length);
			int temp = map[row][col];
			map[row][col] = map[row1][col1];
			map[row1][col1] = temp;
		}
	}
	
	
	@Override
	public void paint(Graphics gc) {		
		for(int i=0; i< map.length; i++)
		{
			for(int j=0; j< map[0].length; j++)
			{	
				// Falling tiles, which hold values of 100 or more, are skipped here.
				if(map[i][j] <=0 || map[i][j] >= 100)
					continue;
				int x = 72 + 24 +  51 * j;
				int y = 57 + 24 +  51 * i;
				gc.drawImage(
							images[map[i][j] - 1], 
							x, 
							y,
							24, 24, 1, 1, 0, -1);
			}
		}
		if(touching)
		{
			gc.drawImage(
					keyImage, 
					72 + 24 +  51 * cellX, 
					57 + 24 +  51 * cellY,
					24, 24, 1, 1, 0, -1);
		}
		
		txManager.paint(gc);
		txMgr.paint(gc);
	}
	@Override
	public void upDate() {
		txManager.upDate();
		txMgr.upDate();
		// In classic mode, each time the timer expires while fewer than 80 cells are occupied, one
		// tile is added. Its type is one with an odd count, which gives that tile a partner, or a
		// random type when every count is even.
		if(t3.timerMgr.timer_isOvertime(timerId))
		{
			if(this.jiance()<80&&mode==MODE_JINGDIAN){
				int value = stat();
				if(value <=0){
					value = Tools.rand(1, 11);
				}
				add(value);
			}
			t3.timerMgr.timer_start(timerId, interval);
		}
	}
	/**上边坐标*/
	public Pos upPos(int x, int y){
		for(y = y-1; y >=0; y--)
		{
			if(this.map[y][x] > 0)
			{
				return new Pos(x, y, this.map[y][x]);
			}
		}
		return null;
	}
	/**下边坐标*/
	public Pos downPos(int x, int y){
		for(y = y+1; y < this.map.length; y++)
		{
			if(this.map[y][x] > 0)
			{
				return new Pos(x, y, this.map[y][x]);
			}
		}
		return null;
	}
	/**左边坐标*/
	public Pos leftPos(int x, int y){
		for(x = x-1; x >=0; x--)
		{
			if(this.map[y][x] > 0)
			{
				return new Pos(x, y, this.map[y][x]);
			}
		}
		return null;
	}
	/**右边坐标*/
	public Pos rightPos(int x, int y){
		for(x = x+1; x < this.map[0].length; x++)
		{
			if(this.map[y][x] > 0)
			{
				return new Pos(x, y, this.map[y][x]);
			}
		}
		return null;
	}
	/**消除*/
	public void xiaoPos(Pos p){
		// Cells that are off the board or empty are ignored, so no score is given for them.
		if(p.type > 0 && p.x >= 0 && p.x < this.map[0].length
				&& p.y >= 0 && p.y < this.map.length)
		{
			txManager.onCreate(images[p.type - 1], 51 + p.x * 50 + 24, 50 + p.y*48 + 24);
			map[p.y][p.x] = 0;
			num--;
			BackGround.num_score+=10;
			// In level mode, clearing the last tile ends the level. Stars come from the level
			// thresholds and the time in seconds, the success window is shown, and the next button
			// is hidden at level 48.
			if (this.jiance() == 0 &&mode == MODE_LEVEL) {
				starnum = Map.star(
						BackGround.level - 1, BackGround.gettime() / 1000);
				((Success)t3.winMgr.getWindow(UI_SFP.success)).jiance(
						BackGround.level,starnum);
				t3.winMgr.getWindow(UI_SFP.success).show(true);
				BackGround.pause();
				BackGround.ps=true;
				if(BackGround.level==48){
					t3.winMgr.getWindow(Success.next).hide(true);
				}else{
					t3.winMgr.getWindow(Success.next).show(true);
				}
				if(Menu.open){
					tt.audio.get("game")
					.pause();
					tt.audio.playSfx("win");
				}
				
			}
			if(Menu.open){
				tt.audio.playSfx("click");
				}
			}
	}
	/**消除上下左右同类的麻将*/
	public void isXiao(int x, int y){
		Pos up = upPos(x ,y);
		Pos down = downPos(x ,y);
		Pos left = leftPos(x ,y);
		Pos right = rightPos(x ,y);
		
		LinkedList<Pos> list = new LinkedList<Pos>();
		if(up != null)
		{
			list.add(up);
		}
		if(down != null)
		{
			list.add(down);
		}
		if(left != null)
		{
			list.add(left);
		}
		if(right != null)
		{
			list.add(right);
		}
		boolean success = false;
		// Each pass compares the head with the rest, removes matches, and then drops the head, so
		// the list shrinks every pass and the loop ends. Tiles still dropping in (type+100) match
		// only once they have landed.
		while(list.size() >= 2)
		{
			ListIterator<Pos> iter = list.listIterator();
			Pos tmpLeft = iter.next();
			boolean neededCurr = false;
			while(iter.hasNext())
			{
				Pos rightTmp = iter.next(); 
				if(tmpLeft.type == rightTmp.type && tmpLeft.type < 100)
				{
					xiaoPos(rightTmp);
					iter.remove();
					neededCurr = true;
					success = true;
				}
			}
			if(neededCurr ==true)
			{
				xiaoPos(tmpLeft);
			}
			list.remove(tmpLeft);
		}
		if( success==false){
			 if(Menu.open){
			tt.audio.playSfx("wrong");
			 }
		}
		// After each tap, if no empty cell has a possible match, the board is reshuffled. The
		// reset sound plays only when tiles are left.
		if(yesornoXiao()==-1){
			this.resetMap1();
			if(this.jiance()>0&&Menu.open){
	    		tt.audio.playSfx("reset");
	    		}
		}
	}
	/**判断是否能消*/
	public boolean isXiao1(int x, int y){
		Pos up = upPos(x ,y);
		Pos down = downPos(x ,y);
		Pos left = leftPos(x ,y);
		Pos right = rightPos(x ,y);
		LinkedList<Pos> list = new LinkedList<Pos>();
		if(up != null)
		{
			list.add(up);
		}
		if(down != null)
		{
			list.add(down);
		}
		if(left != null)
		{
			list.add(left);
		}
		if(right != null)
		{
			list.add(right);
		}
		while(list.size() >= 2)
		{
			ListIterator<Pos> iter = list.listIterator();
			Pos tmpLeft = iter.next();
			while(iter.hasNext())
			{
				Pos rightTmp = iter.next(); 
				if(tmpLeft.type == rightTmp.type)
				{
					return true;
				}
			}
			list.remove(tmpLeft);
		}
		return false;
		
	}
	/**判断是否可以消除*/
	public int yesornoXiao(){
		for(int i=0; i< map.length; i++)
		{
			for(int j=0; j< map[0].length; j++)
			{	
				if(map[i][j] != 0)
				{
					continue;
				}
				if(isXiao1(j, i))
				{
					return i*this.map[0].length + j;
				}
			}
		}
		return -1;
	}
	/**
	 * Holds x as the column, y as the row, and type as the raw cell value, which may be 100 or
	 * more.
	 */
	public class Pos{
		int x, y, type;
		public Pos(int x, int y, int type)
		{
			this.x  = x;
			this.y  = y;
			this.type  = type;
		}
	}
	@Override
	public void this_event(int eventId) {
		
	}

	@Override
	public void father_event(int eventId) {
	
	}

	@Override
	public void child_event(int eventId, int value) {
		
	}
	
	
	@Override
	public void action_end(int id) {
	
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		
		// Cells are 50 wide and 48 high from (65, 72). For example, a touch at (170, 130) gives
		// column 2 and row 1.
		if(x > 65 && x < map[0].length * 50 + 65 && y > 72 && y < map.length * 48 + 72)
		{
			int xx = (int) ((x - 65) / 50);
			int yy = (int) ((y - 72) / 48);
			cellX = xx;
			cellY = yy;
			touching = true;
			if(map[yy][xx] != 0 )
			{
				if(Menu.open){
					tt.audio.playSfx("wrong");
					}
			}
		}
		return true;
	}
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		if(x > 65 && x < map[0].length * 50 + 65 && y > 72 && y < map.length * 48 + 72)
		{
			int xx = (int) ((x - 65) / 50);
			int yy = (int) ((y - 72) / 48);
			cellX = xx;
			cellY = yy;
			touching = true;
		}
		return true;
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		touching = false;
		if(x > 65 && x < map[0].length * 50 + 65 && y > 72 && y < map.length * 48 + 72)
		{
			int xx = (int) ((x - 65) / 50);
			int yy = (int) ((y - 72) / 48);
			cellX = xx;
			cellY = yy;
			// Only a tap on an empty cell tries a match. In level mode, a tile is added afterwards
			// for any type still left with an odd count.
			if(map[yy][xx] == 0 )
			{
				isXiao(xx, yy);
				if(mode == MODE_LEVEL){
					int value = stat();
					if(value > 0)
					  add(value);
				}
			}
		}
		return true;
	}
	/**
	 * 统计麻将
	 */
	public int stat(){
		// Tiles that are falling are counted under their own type through value%100. The result is
		// the first type, starting from 1, whose count is odd, or 0 when all counts are even.
		int statics [] = new int [11];
	   for(int  i=0; i< 8; i++)
	   {
		   for(int j=0; j< 13; j++)
		   {	
			   if(map[i][j] != 0)
			   {
				   if(map[i][j] < 100)
					   statics[map[i][j] - 1]++;
				   else
					   statics[map[i][j] % 100 - 1]++;
			   }
		   }
	   }
	   for(int i=0; i < statics.length; i++)
	   {
		   if(statics[i] % 2 == 1)
		   {
			   return i+1;
		   }
	   }
	   return 0;
	}
	/**
	 * 增加麻将
	 */
	public void add(int value){
		// Picks a random empty cell and marks it value+100 so that it is treated as falling. A
		// drop effect is then started from the top of the screen to that cell. When there is no
		// empty cell, nothing is added.
		ArrayList<Integer> list = new ArrayList<Integer>();
		for(int i =0; i < 8; i++)
			for(int j=0; j< 13; j++)
			{
				if(map[i][j] == 0)
				{
					list.add(i * 13  + j);
				}
			}
		if(list.size() > 0)
		{
			int index = list.get(Tools.rand(0, list.size() -1));
			int row = index / 13;
			int col = index % 13;
			map[row][col] = value + 100;
			float x = 72 + 24 + col * 51;
			txMgr.create(x, 0,  x, 57 + 24 + row * 51, row, col, 0.5f, value, this);
			num++;
		}
	}
	/**
	 * 检测麻将的数目
	 */
	public int jiance(){
		// Counts every non-empty cell, falling tiles included.
		int count=0;
		   for(int  i=0; i< 8; i++)
		   {
			   for(int j=0; j< 13; j++)
			   {	
				   if(map[i][j] != 0)
				   {
					  count++;
				   }
			   }
		   }
           return count;
	}
	/**
	 * 根据档次和时间判断关卡获得几颗星
	 */
	public static int star(int a,int t){
		if(t>=Map_Data.starnum[a][0]){
			return 3;
		}else  if(t>=Map_Data.starnum[a][1]){
			return 2;
		}else  if(t>=Map_Data.starnum[a][2]){
			return 1;
		}else{
		    return 0;	
		}
	}
	@Override
	public boolean KeyPressed(int key, KeyEvent e) {
		
		return false;
	}
	@Override
	public boolean KeyReleased(int key, KeyEvent e) {
		
		return false;
	}
}
