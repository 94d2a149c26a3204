/*
 * Reads id and typeId from the intent, shows a loading dialog and fetches the detail on an io
 * thread, then handles the reply on the main thread. A successful reply sets detail and fills in
 * the name and a chapter count taken from episodeList. The read button opens readerClass with the
 * same extras, but only once detail is set. Subclasses change only readerClass, as
 * ComicDetailActivity does.
 */
package com.weltatra.ztdh.app.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sdk.ErrorToastConsumer;

import com.library.net.bean.BaseResponse;
import com.library.net.bean.VideoDetailBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.read.ui.ReadBookActivity;

import dialog.LoadingDialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import store.ErrorManager;

/** A novel's detail (extras "id" and "typeId"), and the way into its reader. */
public class BookDetailActivity extends AppCompatActivity {
    public VideoDetailBack detail;

    /** The reader this title opens in. */
    protected Class<?> readerClass() {
        return ReadBookActivity.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_book_detail);
        // When the extra is missing, the id defaults to 0.
        int id = getIntent().getIntExtra("id", 0);
        String typeId = getIntent().getStringExtra("typeId");
        findViewById(R.id.tv_read).setOnClickListener(v -> {
            // Taps before the reply arrives, or after a failed reply, do nothing, because detail
            // is still null.
            if (detail != null) {
                startActivity(new Intent(this, readerClass()).putExtra("id", id).putExtra("typeId", typeId));
            }
        });
        LoadingDialogHelper.show(this);
        AppExecutor.instance.getApiService().getBookDetail(id, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetail, new ErrorToastConsumer(this, 0));
    }

    private void onDetail(BaseResponse<VideoDetailBack> response) {
        // Dismissed first so that the failure path also closes the dialog. Transport errors go to
        // ErrorToastConsumer instead.
        LoadingDialogHelper.dismiss();
        if (!ErrorManager.isSuccess(response)) {
            ErrorManager.handleError(response);
            return;
        }
        detail = response.data;
        ((TextView) findViewById(R.id.tv_name)).setText(detail.name);
        ((TextView) findViewById(R.id.tv_info)).setText("共" + detail.episodeList.size() + "章");
    }
}
