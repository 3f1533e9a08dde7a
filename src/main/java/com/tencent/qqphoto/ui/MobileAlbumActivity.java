/*
 * Shows one album's photos in a grid and lets the user choose which to sync. onCreate takes the
 * PhotoUploadTask list from the "photo_list" extra, marks every task whose hashed flag is false as
 * selected by setting finished, sorts the list, and binds it to the adapter. refreshSelectionState
 * recounts the selection and updates the header button and the sync button. startSync passes the
 * selected tasks to CloudsSyncingActivity. Tasks with hashed set are left out of all counts.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.FileUtil;
import com.tencent.qqphoto.image.NetworkUtil;
import com.tencent.qqphoto.ui.adapter.MobileAlbumAdapter;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;
import com.tencent.qqphoto.ui.widget.HeadBar;

import java.util.ArrayList;
import java.util.Collections;

public class MobileAlbumActivity extends QpaiActivity {
    private GridView photoGrid;
    private Button syncButton;
    
    private int totalCount;
    private int selectedCount;
    private HeadBar header;
    
    /**
     * 0 means all selected, 1 some, 2 nothing left to sync, and -1 none selected.
     */
    int selectionState;
    MobileAlbumAdapter adapter;
    ArrayList photos = new ArrayList();
    AlertDialog dialog;
    
    @SuppressWarnings("unchecked")
    final void refreshSelectionState() {
        long fileSize = 0;
        int selected = 0;
        int unselected = 0;
        int size = this.photos.size();
        for (int i = 0; i < size; i++) {
            PhotoUploadTask t = (PhotoUploadTask)photos.get(i);
            if (t.hashed) {
                continue;
            }

            if (t.finished) {
                selected++;
                fileSize += t.file.length();
            } else {
                unselected++;
            }
        }
        totalCount = selected + unselected;
        selectedCount = selected;
        
        if (unselected == 0 && selected > 0) {
            selectionState = 0;
            ((Button) header.getRightButton()).setText(R.string.unselect_all);
            syncButton.setText(
            		getString(R.string.sync_photo, 
                    selectedCount, FileUtil.formatFileSize(fileSize)));
            syncButton.setEnabled(true);
        } else if (totalCount == 0) {
            selectionState = 2;
            ((Button) header.getRightButton()).setEnabled(false);
            syncButton.setText(R.string.synced_all_photos);
            syncButton.setEnabled(false);
        } else if (selected > 0 && unselected > 0) {
            selectionState = 1;
            ((Button) header.getRightButton()).setText(R.string.select_all);
            syncButton.setText(getString(R.string.sync_photo, 
                    selectedCount, FileUtil.formatFileSize(fileSize)));
            syncButton.setEnabled(true);
        } else {
            selectionState = -1;
            ((Button) header.getRightButton()).setText(R.string.select_all);
            syncButton.setText(getString(R.string.select_photo, 
                    selectedCount, FileUtil.formatFileSize(fileSize)));
            syncButton.setEnabled(false);
        }
    }

    // Starts syncing the selected photos, unless the application has to prompt first
    @SuppressWarnings("unchecked")
    static void startSync(MobileAlbumActivity activity) {
        // On a non-WAP network the finished tasks are passed on and this screen closes. On a WAP
        // network only the application's dialog is shown and nothing starts.
        if (!NetworkUtil.isWapNetwork(activity)) {
            ArrayList list = new ArrayList();
            int size = activity.photos.size();
            for (int i = 0; i < size; i++) {
                PhotoUploadTask t = (PhotoUploadTask)activity.photos.get(i);
                if (t.finished) {
                    list.add(t);
                }
            }
            Intent intent = new Intent(activity, CloudsSyncingActivity.class);
            intent.putExtra("photo_list", list);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        SuiPaiApplication.getInstance().showWapDialog(activity);
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobile_album);

        Intent intent = getIntent();
        // Replaces the initial empty list. Reading item 0 for the title below requires the list to
        // hold at least one task.
        this.photos = (ArrayList)intent.getSerializableExtra("photo_list");

        int size = this.photos.size();
        PhotoUploadTask t;
        for (int i = 0; i < size; i++) {
            t = (PhotoUploadTask)photos.get(i);
            if (!t.hashed) {
                t.finished = true;
            }
        }
        // Sorting happens before the adapter is built, so the grid shows the sorted order.
        Collections.sort(photos, new AlbumItemComparator(this));
        
        syncButton = (Button)findViewById(R.id.sync_btn);
        photoGrid = (GridView)findViewById(R.id.grid);
        header = (HeadBar) findViewById(R.id.header);
        photoGrid.setOnItemClickListener(new AlbumItemClickListener(this));        
        syncButton.setOnClickListener(new WifiCheckClickListener(this));
        header.setLeftClickListener(new FinishClickListener(this));
        header.setRightClickListener(new SelectAllClickListener(this));        
        header.setTitle(((PhotoUploadTask)photos.get(0)).albumName);

        adapter = new MobileAlbumAdapter(this, photos);
        photoGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
        refreshSelectionState();
    }
}
