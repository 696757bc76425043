/*
 * Shows the signed-in user's saved records in a list. Pages of records are queried from
 * AccountHelper on an io thread and delivered on the main thread into the shared records list that
 * the adapter draws. Outside home mode, a header with a debounced search field and load-more
 * paging is shown; each page's offset is the current list size. In home mode the header is hidden
 * and one record is loaded. Tapping a row opens ResultActivity, and a child click or long click
 * opens an action sheet that leads to rename, copy, edit or delete. initViews must run first,
 * because it registers with EventBus, builds the list and adapter, and creates recordRepo before
 * the first load.
 */
package fragment;

import app.util.ClipboardUtil;
import app.util.ClickGuard;
import app.user.UserStore;
import app.layout.FragmentRecordListBinding;
import data.AccountHelper;
import dialog.RecordActionDialog;
import app.event.LogoutEvent;
import view.CustomLoadMoreView;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zq.article.R;
import com.zq.article.db.entity.Record;
import com.zq.article.home.activity.ResultActivity;
import com.zq.article.login.LoginActivity;
import com.zq.article.record.adapter.RecordAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseMvpFragment;
import mvp.BasePresenter;

import app.dialog.ConfirmDialog;
import widget.InputDialog;

public class RecordFragment extends BaseMvpFragment<BasePresenter, FragmentRecordListBinding> {
    /**
     * Message code for the debounced search; handleSearchMessage acts only on messages with this
     * what value.
     */
    private static final int WHAT_OPERATION_SEARCH = 4097;
    /**
     * Backing list shared with the adapter. It is mutated only in main-thread callbacks and must
     * be followed by an adapter notify call.
     */
    private List<Record> records;
    private RecordAdapter adapter;
    private AccountHelper recordRepo;
    /**
     * Read from the arguments in initViews. It stays false for the no-argument newInstance,
     * because getBoolean defaults to false.
     */
    private boolean isHome;
    private ConfirmDialog menuDialog;
    private InputDialog inputDialog;
    private RecordActionDialog actionSheet;
    /**
     * Stays null in home mode, because setupSearchWatcher returns before creating it.
     */
    private RecordHandler handler;

    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the flag under the key that initViews reads back into isHome.
     */
    public static RecordFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        args.putBoolean("key_is_home", isHome);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    private void refreshRecords(int offset) {
        // The query runs on the io thread and the result is handled on the main thread; an error
        // reaches onPageLoaded as a null list.
        Observable.create((ObservableEmitter<List<Record>> emitter) -> loadPage(offset, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onPageLoaded(offset, list), e -> onPageLoaded(offset, null));
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    private void searchRecords(String key, int offset) {
        Observable.create((ObservableEmitter<List<Record>> emitter) -> searchPage(key, offset, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onSearchLoaded(offset, list), e -> onSearchLoaded(offset, null));
    }

    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(lm);
        // The list object is created once and only cleared afterwards, so the new adapter and any
        // earlier references share the same instance.
        if (records == null) {
            records = new ArrayList<>();
        }
        records.clear();
        adapter = new RecordAdapter(records, activity);
        View empty = LayoutInflater.from(activity).inflate(R.layout.layout_record_empty_view, null);
        adapter.setEmptyView(empty);
        binding.recyclerView.setAdapter(adapter);
        // Load-more paging is wired only outside home mode, which loads a single record.
        if (!isHome) {
            adapter.setEnableLoadMore(true);
            adapter.setLoadMoreView(new CustomLoadMoreView());
            adapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView);
        }
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    private void showDeleteDialog(Record record, int position) {
        if (menuDialog == null) {
            menuDialog = new ConfirmDialog(context);
        }
        menuDialog.withTitle(getString(R.string.delete))
                .withMessage(getString(R.string.is_confirm_delete))
                .withNegativeColor(ContextCompat.getColor(context, R.color.dialog_normal))
                .withPositiveColor(ContextCompat.getColor(context, R.color.dialog_selected))
                .withConfirmListener(() -> onDeleteConfirmed(record, position))
                .show();
        // The cancel listener is set after show and clears menuDialog, so the next delete builds a
        // new dialog for the new record.
        menuDialog.setOnCancelListener(dialog -> onDeleteDialogCancel(dialog));
    }

    private void showActionSheet(Record record, int position) {
        if (record == null) {
            showToast("此条记录有误");
            return;
        }
        // The sheet is reused only while it is non-null; onActionSheetDismiss clears it on
        // dismissal.
        if (actionSheet == null) {
            actionSheet = new RecordActionDialog(activity, record);
        }
        actionSheet.setOnBottomDialogDismissListener(() -> onActionSheetDismiss());
        actionSheet.setListener(new RecordActionDialog.ActionListener() {
            @Override
            public void onRename(Record record) {
                // Goes through a static helper with RecordFragment.this, because plain this here
                // would be the anonymous listener.
                openRenameDialog(RecordFragment.this, record, position);
            }

            @Override
            public void onCopy(Record record) {
                // Copies the title and article separated by a newline.
                ClipboardUtil.copyText(context, record.getTitle() + "\n" + record.getArticle());
            }

            @Override
            public void onEdit(Record record) {
                ResultActivity.startEdit(activity, record, true);
            }

            @Override
            public void onDelete(Record record) {
                openDeleteDialog(RecordFragment.this, record, position);
            }
        });
        actionSheet.showDialog();
    }

    private void showRenameDialog(Record record, int position) {
        if (record == null) {
            showToast("当前记录有误");
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
        }
        inputDialog.withTitle(getString(R.string.please_input_new_name))
                .withText(record.getTitle())
                .withConfirmListener(name -> onRenameConfirmed(record, position, name))
                .show();
        // Cancelling clears inputDialog so the next rename starts from a fresh dialog.
        inputDialog.setOnCancelListener(dialog -> onRenameDialogCancel(dialog));
    }

    // Debounces search input: the search runs one second after the last text change.
    private void setupSearchWatcher() {
        // Home mode has no visible search field, so no watcher or handler is set up.
        if (isHome) return;
        handler = new RecordHandler(this);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Removing the pending message before sending a new one restarts the one-second
                // delay on each keystroke; only the last edit triggers a search.
                if (getHandler(RecordFragment.this).hasMessages(WHAT_OPERATION_SEARCH)) {
                    getHandler(RecordFragment.this).removeMessages(WHAT_OPERATION_SEARCH);
                }
                getHandler(RecordFragment.this).sendEmptyMessageDelayed(WHAT_OPERATION_SEARCH, 1000);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy; LogoutEvent posts arrive in refreshData.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isHome = getArguments().getBoolean("key_is_home");
        }
        binding.headerView.setVisibility(isHome ? View.GONE : View.VISIBLE);
        initRecyclerView();
        recordRepo = new AccountHelper(activity);
        // Must follow the recordRepo assignment, because loadPage queries through it.
        refreshRecords(0);
        setupSearchWatcher();
    }

    private static class RecordHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a destroyed fragment in memory; once the
         * fragment is collected, the message is dropped.
         */
        WeakReference<RecordFragment> recordRef;

        RecordHandler(RecordFragment cls) {
            recordRef = new WeakReference<>(cls);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordFragment recordFragment = recordRef.get();
            if (recordFragment != null) {
                recordFragment.handleSearchMessage(msg);
            }
        }
    }

    public boolean handleSearchMessage(Message msg) {
        if (msg.what == WHAT_OPERATION_SEARCH) {
            // When logged out, a non-empty key opens the login screen instead, and an empty key
            // does nothing. When logged in, even an empty key runs a search from offset 0.
            String key = binding.searchEdit.getText().toString().trim();
            if (!UserStore.isLogin() && !TextUtils.isEmpty(key)) {
                LoginActivity.start(activity);
                return false;
            }
            if (UserStore.isLogin()) {
                searchRecords(key, 0);
            }
        }
        // Returns false on every path.
        return false;
    }

    @Override
    protected FragmentRecordListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentRecordListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops any pending debounced search so none runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LogoutEvent event) {
        refreshRecords(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            String key = binding.searchEdit.getText().toString().trim();
            // On becoming visible, a list-mode fragment with search text reruns that search;
            // otherwise it reloads from the start.
            if (!isHome && !TextUtils.isEmpty(key)) {
                searchRecords(key, 0);
            } else {
                refreshRecords(0);
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Static accessors let the anonymous listeners reach the fragment's fields and methods through
     * an explicit instance.
     */
    private static RecordHandler getHandler(RecordFragment cls) {
        return cls.handler;
    }

    private static void openDeleteDialog(RecordFragment cls, Record record, int position) {
        cls.showDeleteDialog(record, position);
    }

    private static void openRenameDialog(RecordFragment cls, Record record, int position) {
        cls.showRenameDialog(record, position);
    }

    /**
     * The dialog is cancelled and released before deleting, so a later delete shows a new dialog
     * bound to its own record and position.
     */
    private void onDeleteConfirmed(Record record, int position) {
        if (menuDialog != null) {
            menuDialog.cancel();
            menuDialog = null;
        }
        deleteRecord(record, position);
    }

    private void onDeleteDialogCancel(DialogInterface dialog) {
        if (menuDialog != null) {
            menuDialog.cancel();
            menuDialog = null;
        }
    }

    private void onActionSheetDismiss() {
        if (actionSheet != null) {
            actionSheet = null;
        }
    }

    private void onRenameConfirmed(Record record, int position, String newName) {
        // An empty name keeps the dialog open and shows a toast; only a non-empty name closes it
        // and proceeds.
        if (TextUtils.isEmpty(newName)) {
            showToast("名称不能为空");
            return;
        }
        if (inputDialog != null) {
            inputDialog.cancel();
            inputDialog = null;
        }
        renameRecord(record, newName, position);
    }

    private void onRenameDialogCancel(DialogInterface dialog) {
        if (inputDialog != null) {
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    private void loadPage(int offset, ObservableEmitter<List<Record>> emitter) throws Exception {
        // Home mode loads one record and list mode loads a page of 30.
        int limit = isHome ? 1 : 30;
        emitter.onNext(recordRepo.queryRecords(UserStore.getUserId(), offset, limit));
    }

    private void onPageLoaded(int offset, List<Record> list) throws Exception {
        // A null result, which a failed query also gives, only stops the load-more indicator and
        // leaves the list as it is.
        if (list == null) {
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
            return;
        }
        // Offset 0 replaces the list, while any other offset appends a further page.
        if (offset == 0) {
            records.clear();
        }
        records.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // A short page ends paging. For example, 12 results call loadMoreEnd, while a full
            // page of 30 calls loadMoreComplete so the next scroll loads more. In home mode, at
            // most one row arrives, so paging always ends.
            if (list.size() < 30) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    private void searchPage(String key, int offset, ObservableEmitter<List<Record>> emitter) throws Exception {
        // Uses the same limits as loadPage, filtered by the search key.
        int limit = isHome ? 1 : 30;
        emitter.onNext(recordRepo.searchRecords(UserStore.getUserId(), key, offset, limit));
    }

    /**
     * Handles search pages exactly as onPageLoaded handles plain pages, including a null list on
     * error.
     */
    private void onSearchLoaded(int offset, List<Record> list) throws Exception {
        if (list == null) {
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
            return;
        }
        if (offset == 0) {
            records.clear();
        }
        records.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (list.size() < 30) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    private void onLoadMore() {
        // The search text decides whether the next page continues the plain list or the search.
        // The offset is the row count, so after 30 rows the query starts at 30.
        String key = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            refreshRecords(records.size());
        } else {
            searchRecords(key, records.size());
        }
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both this null check and get() assume the position is within records; the adapter
        // reports positions from that same list.
        if (records.get(position) == null) {
            return;
        }
        ResultActivity.startEdit(activity, records.get(position), false);
    }

    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (records.get(position) == null) {
            return;
        }
        // Rapid repeated child clicks are ignored so that only one action sheet opens; long clicks
        // have no such guard.
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }
        showActionSheet(records.get(position), position);
    }

    private boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (records.get(position) == null) {
            return false;
        }
        showActionSheet(records.get(position), position);
        return false;
    }

    @SuppressLint("CheckResult")
    private void deleteRecord(Record record, int position) {
        // The delete runs on the io thread; the boolean result is handled on the main thread.
        Observable.create((ObservableEmitter<Boolean> emitter) -> doDelete(record, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onDeleted(position, success));
    }

    private void doDelete(Record record, ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onNext(recordRepo.deleteRecord(record));
    }

    private void onDeleted(int position, Boolean success) throws Exception {
        if (!success) {
            showToast("删除失败");
            return;
        }
        // Home mode reloads its single record instead of removing by position, so the next record
        // can take its place.
        if (isHome) {
            refreshRecords(0);
            showToast("删除成功");
            return;
        }
        // The list and adapter are updated by position, which must still match the deleted record
        // at this point.
        records.remove(position);
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        showToast("删除成功");
    }

    @SuppressLint("CheckResult")
    private void renameRecord(Record record, String newName, int position) {
        if (record == null) {
            return;
        }
        String oldName = record.getTitle();
        // An unchanged title returns early without a database write.
        if (TextUtils.equals(newName, oldName)) {
            return;
        }
        Observable.create((ObservableEmitter<Boolean> emitter) -> doRename(record, newName, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onRenamed(record, oldName, position, success));
    }

    private void doRename(Record record, String newName, ObservableEmitter<Boolean> emitter) throws Exception {
        // The title is changed in memory before the update runs, so the row shows the new name
        // once it is refreshed.
        record.setTitle(newName);
        emitter.onNext(recordRepo.updateRecord(record));
    }

    private void onRenamed(Record record, String oldName, int position, Boolean success) throws Exception {
        if (!success) {
            // On failure, the in-memory title is restored so the list matches the stored record.
            record.setTitle(oldName);
            showToast("修改失败");
            return;
        }
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        showToast("修改成功");
        // The event also reaches this fragment's refreshData, which reloads the list from offset
        // 0.
        EventBus.getDefault().post(new LogoutEvent());
    }
}
