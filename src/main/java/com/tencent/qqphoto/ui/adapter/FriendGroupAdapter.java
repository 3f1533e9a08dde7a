/*
 * Expandable list adapter that places a flat friend list under group headers by matching group id.
 * Both lists are given at construction. Each child lookup and each child count scans the whole
 * friend list and keeps only the friends with the group's id. Child positions therefore follow the
 * friends' order in that list. Child rows load the friend's avatar through BitmapCache with a
 * ChildImageCallback and show the remark with the uin. Group rows show the group name and an
 * expanded or collapsed arrow.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.image.CommonUtil;

import friendlist.FriendInfo;
import friendlist.GroupInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 用于显示QQ好友的列表的Adapter
 * 
 * @File FriendGroupAdapter.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
public final class FriendGroupAdapter extends BaseExpandableListAdapter {

	Activity activity;
	private LayoutInflater inflater;
	private List groups;
	private List friends;

	public FriendGroupAdapter(Activity activity, List groups, List friends) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.groups = groups;
		this.friends = friends;
	}

	/**
	 * Returns the childPosition-th friend whose group id equals the group's, counting only
	 * matches, and null if the group has fewer. Example: for group ids [1,2,1,1] and childPosition
	 * 1 in group 1, the group-2 entry is skipped and the third friend is returned. The scan is
	 * linear in the friend count on every call.
	 */
	private FriendInfo getChildFriend(int groupPosition, int childPosition) {

		FriendInfo result = null;
		GroupInfo group = getGroupInfo(groupPosition);
		int count = 0;
		for (Iterator iterator = friends.iterator(); iterator.hasNext();) {
			FriendInfo friend = (FriendInfo) iterator.next();
			if(friend.getGroupId() != group.getGroupId()) continue;
			if (count == childPosition) {
				result = friend;
				break;
			} else {
				count = count + 1;
			}
		}
		return result;
	}

	private GroupInfo getGroupInfo(int position) {
		return (GroupInfo) groups.get(position);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildFriend(groupPosition, childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		FriendChildHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.friend_list_item, null);
			holder = new FriendChildHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FriendChildHolder) convertView.getTag();
		}

		FriendInfo friend = getChildFriend(groupPosition, childPosition);
		// A null friend means childPosition is past the group's matches; the recycled view is then
		// returned unchanged.
		if (friend != null) {
			String path = CommonUtil.getAvatarUrl(friend.getFriendUin(),
					CommonUtil.maxCount);
			// The tag lets ChildImageTask drop a bitmap that arrives after this view was reused
			// for another friend.
			holder.icon.setTag(path);
			Bitmap bitmap = BitmapCache.loadBitmap(path,
					new ChildImageCallback(holder));
			if (bitmap == null) {
				holder.icon.setImageResource(R.drawable.default_icon);
			} else {
			    holder.icon.setImageBitmap(bitmap);
			}
			holder.nick.setText(friend.getRemark() + " ("
					+ friend.getFriendUin() + ")");
		}
		return convertView;
	}

	/**
	 * Counts the friends whose byte group id equals the group's; this count bounds the
	 * childPosition values that getChildFriend can resolve.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		int count = 0;
		GroupInfo group = (GroupInfo) groups.get(groupPosition);
		byte groupId = group.getGroupId();
		for (Iterator iterator = friends.iterator(); iterator.hasNext();) {
			FriendInfo entry = (FriendInfo) iterator.next();
			if (entry.getGroupId() == groupId) {
				count = count + 1;
			}
		}
		return count;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getGroupInfo(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		// A null group list is shown as an empty list.
		return groups == null ? 0 : groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public final View getGroupView(int positon, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.friend_list_group_item,
					null);
			holder = new GroupHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}

		GroupInfo group = getGroupInfo(positon);
		if (group != null) {
			holder.name.setText(group.getGroupname());
			// The arrow background is set from isExpanded on every bind, because the header view
			// may be recycled from a group in the other state.
			if (isExpanded) {
				holder.icon.setBackgroundResource(R.drawable.narrow_selected);
			} else {
				holder.icon.setBackgroundResource(R.drawable.narrow_normal);
			}
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPostion) {
		return true;
	}

}
