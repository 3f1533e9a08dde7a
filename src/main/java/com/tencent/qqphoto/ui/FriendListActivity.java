/*
 * Shows friends in three lists: up to ten recent rows read from the FriendUin provider, the groups
 * and friends fetched through FriendListCache, and search results over stored friend rows. Rows
 * with data_type 0 hold the recent entries, which saveLatestAt writes, while search reads rows
 * with data_type 1. Loading runs in a fixed order: onCreate asks for the group list, the group
 * response stores groupData and requests the friend list, and the friend response stores
 * friendData and sends message 10 to the handler. The static helpers take the activity as an
 * argument and update its fields and views.
 */
package com.tencent.qqphoto.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.ResponseCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.FriendListCache;
import com.tencent.qqphoto.provider.db.FriendUin;
import com.tencent.qqphoto.ui.adapter.FriendListAdapter;

import friendlist.FriendInfo;
import friendlist.GetFriendListResp;
import friendlist.GetGroupListResp;

import java.util.ArrayList;

public class FriendListActivity extends QpaiActivity {

	Context context;
	private Button returnButton;
	Button latestAtButton;
	Button allButton;

	LinearLayout loadingLayout;
	LinearLayout retryLayout;

	ListView latestAtList;
	ExpandableListView allList;
	ListView searchList;

	TextView latestAtEmptyView;
	TextView searchEmptyView;
	private TextView retryText;

	ArrayList<FriendInfo> latestAtData;
	/**
	 * Untyped list filled from the group response's getVecInfo.
	 */
	ArrayList groupData;
	ArrayList<FriendInfo> friendData;
	ArrayList<FriendInfo> searchResult;

	EditText searchInput;
	ImageView searchButton;

	private SuiPaiApplication app;
	long ownerUin;
	float lastX = 0;
	float lastY = 0;
	boolean initialized = true;
	boolean searchMode = false;
	boolean groupsLoaded = false;
	int tabIndex = 1;

	private View.OnClickListener clickListener = new FriendListTabClickListener(
			this);
	ResponseCallback friendDataListener = new FriendListRequestCallback(this);
	FriendListCache friendLoader;
	/**
	 * Created with the activity, before onCreate runs, and sent message 10 once friendData is set.
	 */
	Handler handler = new FriendListHandler(this);

	/**
	 * Records a friend for ownerUin with data_type 0; create_time is set to now so the row sorts
	 * first in onCreate's newest-first query, and a row with the same uin, owner and type is
	 * updated rather than duplicated.
	 */
	static void saveLatestAt(FriendListActivity activity, FriendInfo friend) {
		ContentValues values = new ContentValues();
		values.put("owner_uin", Long.valueOf(activity.ownerUin));
		values.put("bei_zhu", friend.getRemark());
		values.put("uin", Long.valueOf(friend.getFriendUin()));
		values.put("create_time", Long.valueOf(System.currentTimeMillis()));
		values.put("data_type", Integer.valueOf(0));
		String[] selectionArgs = { friend.getFriendUin() + "",
				activity.ownerUin + "", "0" };
		// insert only when no existing row was updated
		if (activity.getContentResolver().update(FriendUin.CONTENT_URI, values,
				"uin=? and owner_uin=? and data_type=?", selectionArgs) == 0) {
			activity.getContentResolver().insert(FriendUin.CONTENT_URI, values);
		}
	}

	/**
	 * The two checks are independent; a group response stores groupData before it starts the
	 * friend request, so groupData is already set when the friend response sends message 10.
	 */
	static void onFriendData(FriendListActivity activity, Object data) {
		if (data instanceof GetGroupListResp) {
			activity.groupData = ((GetGroupListResp) data).getVecInfo();
			activity.friendLoader.refreshFriendList();
		}
		if (data instanceof GetFriendListResp) {
			activity.friendData = ((GetFriendListResp) data).getVecFriendInfo();
			activity.handler.sendEmptyMessage(10);
		}
	}

	static void exitSearchMode(FriendListActivity activity) {
		activity.searchMode = false;
	}

	static void setGroupsLoaded(FriendListActivity activity) {
		activity.groupsLoaded = true;
	}

	/**
	 * Searches on the trimmed input: searchMode is set, the search button switches to the delete
	 * drawable, and each search gets a new adapter.
	 */
	static void doSearch(FriendListActivity activity) {
		activity.searchMode = true;
		activity.searchButton.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.delete));
		activity.searchResult = activity.searchFriends(activity.searchInput
				.getText().toString().trim());
		FriendListAdapter adapter = new FriendListAdapter(activity);
		activity.searchList.setAdapter(adapter);
		adapter.setFriends(activity.searchResult);
		// An empty result shows the no-data view in place of the list.
		if (activity.searchResult.isEmpty()) {
			activity.searchEmptyView.setVisibility(View.VISIBLE);
			activity.searchList.setVisibility(View.GONE);
		} else {
			activity.searchList.setVisibility(View.VISIBLE);
			activity.searchEmptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_list);
		context = this;
		latestAtButton = (Button) findViewById(R.id.friend_list_latest_at_btn);
		allButton = (Button) findViewById(R.id.friend_list_all_btn);
		returnButton = (Button) findViewById(R.id.friend_list_return_btn);
		loadingLayout = (LinearLayout) findViewById(R.id.friend_list_loading_progress);
		retryLayout = (LinearLayout) findViewById(R.id.friend_list_loading_retry);
		retryText = (TextView) findViewById(R.id.friend_list_text_retry);
		latestAtButton.setOnClickListener(clickListener);
		allButton.setOnClickListener(clickListener);
		returnButton.setOnClickListener(clickListener);
		retryText.setOnClickListener(clickListener);
		latestAtButton.setSelected(true);
		allButton.setSelected(false);
		latestAtList = (ListView) findViewById(R.id.friend_list_latest_at_listview);
		allList = (ExpandableListView) findViewById(R.id.friend_list_all_listview);
		searchList = (ListView) findViewById(R.id.friend_list_search_listview);

		latestAtEmptyView = (TextView) findViewById(R.id.friend_list_no_latest_at);
		searchEmptyView = (TextView) findViewById(R.id.friend_list_search_no_data);
		app = (SuiPaiApplication) getApplication();
		searchInput = (EditText) findViewById(R.id.friend_list_search_edittext);
		searchButton = (ImageView) findViewById(R.id.friend_list_search_btn);
		searchButton.setOnClickListener(clickListener);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		friendLoader = new FriendListCache(this, friendDataListener);
		try {
			friendLoader.refreshGroupList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// ownerUin is read after the group request starts but before the query below, which
		// filters on it.
		ownerUin = SuiPaiApplication.getUin();

		// the ten most recently mentioned friends
		String[] columns = { "uin", "bei_zhu" };
		String[] selectionArgs = { ownerUin + "", "0" };
		// The row limit is carried in the sort-order string after the newest-first order.
		Cursor cursor = getContentResolver().query(FriendUin.CONTENT_URI,
				columns, "owner_uin=? and data_type=? ", selectionArgs,
				"create_time desc limit 0,10");
		ArrayList<FriendInfo> latest = new ArrayList<FriendInfo>();
		while (cursor.moveToNext()) {
			FriendInfo friend = new FriendInfo();
			friend.setFriendUin(cursor.getLong(0));
			friend.setRemark(cursor.getString(1));
			latest.add(friend);
		}
		cursor.close();
		latestAtData = latest;
		// With no recent rows only the empty view shows; otherwise the list gets a new adapter.
		if (latestAtData.isEmpty()) {
			latestAtEmptyView.setVisibility(View.VISIBLE);
			latestAtList.setVisibility(View.GONE);
		} else {
			FriendListAdapter adapter = new FriendListAdapter(this);
			latestAtList.setAdapter(adapter);
			adapter.setFriends(latestAtData);
			latestAtEmptyView.setVisibility(View.GONE);
		}

		allList.setOnChildClickListener(new GroupChildClickListener(this));
		latestAtList.setOnItemClickListener(new FriendItemClickListener(this));
		searchList.setOnItemClickListener(new SearchResultItemClickListener(
				this));
	}

	@Override
	public boolean onSearchRequested() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10070 schedules CacheLoadRunnable after 2000 ms; other codes are ignored.
		if (requestCode == 10070) {
			handler.postDelayed(new CacheLoadRunnable(this), 2000);
		}
	}

	/**
	 * Finds rows of data_type 1 for ownerUin whose remark or uin contains the key, newest first.
	 * Both LIKE patterns wrap the key in '%', so key '12' matches uin 51234 as well as a remark
	 * containing '12', an empty key matches every such row, and '%' or '_' typed by the user act
	 * as wildcards.
	 */
	final ArrayList<FriendInfo> searchFriends(String key) {
		String[] columns = { "uin", "bei_zhu" };
		String selection = "owner_uin=? and data_type=?  and (bei_zhu like ? or uin like ?)";
		String sort = "create_time desc ";
		String[] selectionArgs = { ownerUin + "", 1 + "", "%" + key + "%",
				"%" + key + "%" };
		ArrayList<FriendInfo> data = new ArrayList<FriendInfo>();
		Cursor cursor = null;
		// Any exception, including one from a null cursor, is printed and the rows read so far are
		// returned; finally closes any cursor that was opened.
		try {
			cursor = getContentResolver().query(FriendUin.CONTENT_URI, columns,
					selection, selectionArgs, sort);

			while (cursor.moveToNext()) {
				FriendInfo friend = new FriendInfo();
				friend.setFriendUin(cursor.getLong(0));
				friend.setRemark(cursor.getString(1));
				data.add(friend);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return data;
	}
}
