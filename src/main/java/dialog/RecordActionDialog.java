/*
 * Offers actions on one record through five text views and forwards a tap to the listener as
 * rename, copy, edit or delete, then closes the dialog. initView looks the views up in
 * dialog_record_action and initData wires their clicks, so initData relies on initView having run
 * first.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.db.entity.Record;


public class RecordActionDialog extends BaseDialog {
	private TextView cancelView;
	private TextView firstActionView;
	private TextView secondActionView;
	private TextView thirdActionView;
	private TextView fourthActionView;

	private Record record;

	/**
	 * Optional. When no listener is set, each action only dismisses the dialog.
	 */
	private ActionListener listener;
	
	public RecordActionDialog(Context context, Record record) {
		super(context);
		this.record = record;
	}

	private void onCancelClick(View view) {
		dismiss();
	}

	/**
	 * View order differs from the interface's declaration order: first is rename, second copy,
	 * third edit and fourth delete.
	 */
	private void onFirstActionClick(View view) {
		if (null != listener) {
			listener.onRename(record);
		}

		// Dismissal follows the callback, so the listener runs while the dialog is still showing.
		dismiss();
	}

	private void onSecondActionClick(View view) {
		if (null != listener) {
			listener.onCopy(record);
		}

		dismiss();
	}

	private void onThirdActionClick(View view) {
		if (null != listener) {
			listener.onEdit(record);
		}

		dismiss();
	}

	private void onFourthActionClick(View view) {
		if (null != listener) {
			listener.onDelete(record);
		}

		dismiss();
	}

	@Override
	public void initView(View contentView) {
		cancelView = contentView.findViewById(R.id.cancel_action);
		firstActionView = contentView.findViewById(R.id.first_action);
		secondActionView = contentView.findViewById(R.id.second_action);
		thirdActionView = contentView.findViewById(R.id.third_action);
		fourthActionView = contentView.findViewById(R.id.fourth_action);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_record_action;
	}

	@Override
	public void initData() {
		cancelView.setOnClickListener(v -> onCancelClick(v));
		firstActionView.setOnClickListener(v -> onFirstActionClick(v));
		secondActionView.setOnClickListener(v -> onSecondActionClick(v));
		thirdActionView.setOnClickListener(v -> onThirdActionClick(v));
		fourthActionView.setOnClickListener(v -> onFourthActionClick(v));
	}

	public void setListener(ActionListener actionListener) {
		this.listener = actionListener;
	}

	/**
	 * Each callback receives the same Record instance that was passed to the constructor.
	 */
	public interface ActionListener {
		void onCopy(Record record);

		void onRename(Record record);

		void onEdit(Record record);

		void onDelete(Record record);
	}
}
