/*
 * Collects an amount to withdraw from the balance in F.money and shows the payout account from
 * F.payAccount, read-only. Both are applied again in onResume. The amount watcher keeps the input
 * a valid decimal with at most two places and caps it at the balance. Pressing next stores the
 * text in F.getmoney and opens ActGetMoneyB.
 */
package com.draderel.guider.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;
import com.draderel.guider.F;
import com.draderel.guider.R;
import com.draderel.guider.widget.HeaderLayout;

import java.math.BigDecimal;

/** 余额提现A. */
public class ActGetMoneyA extends MActivity implements View.OnClickListener {
	@ViewInject(R.id.view_head) private HeaderLayout header;
	@ViewInject(R.id.btn_next) private Button btn_next;
	@ViewInject(R.id.edit_money) private EditText edit_money;
	@ViewInject(R.id.edit_alipay) private EditText edit_alipay;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_get_money_a);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setView();
	}

	private void initView() {
		ViewUtils.inject(this);
		header.setTitle(this, "余额提现");
		header.ll_retrun.setVisibility(View.VISIBLE);
		header.ll_retrun.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		edit_money.addTextChangedListener(moneyTypeWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			checkMoney();
			break;
		case R.id.ll_retrun:
			finish();
			break;

		default:
			break;
		}
	}

	private void checkMoney() {
		F.getmoney = edit_money.getText().toString();
		// Only emptiness is checked here, because the watcher has already capped the amount at the
		// balance.
		if (TextUtils.isEmpty(F.getmoney)) {
			showToast("请输入需要提取的现金");
		} else {
			goActivity(ActGetMoneyB.class);
		}
	}

	private void setView() {
		edit_alipay.setText(F.payAccount);
		edit_alipay.setEnabled(false);
		// The hint is rebuilt on each resume, so it shows the balance held in F.money at that
		// moment.
		edit_money.setHint("本次可提取" + F.money + "元");
	}

	<T> void goActivity(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	private void showToast(String show) {
		Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
	}

	TextWatcher moneyTypeWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.toString().contains(".")) {
				// For example, "12.345" has its dot at index 2 and 6-1-2=3 digits after it, so it
				// is cut to "12.34".
				if (s.length() - 1 - s.toString().indexOf(".") > 2) {
					s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
					edit_money.setText(s);
					edit_money.setSelection(s.length());
				}
			}
			// A lone "." becomes "0." with the cursor placed after the dot.
			if (s.toString().trim().substring(0).equals(".")) {
				s = "0" + s;
				edit_money.setText(s);
				edit_money.setSelection(2);
			}

			// A leading zero followed by anything but a dot is cut back to "0", so "05" becomes
			// "0" while "0.5" stays.
			if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
				if (!s.toString().substring(1, 2).equals(".")) {
					edit_money.setText(s.subSequence(0, 1));
					edit_money.setSelection(1);
					return;
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String tmpString = edit_money.getText().toString();
			if (TextUtils.isEmpty(tmpString)) {
				return;
			}
			// BigDecimal compares the decimal strings exactly. For example, with a balance of
			// "100.00", typing "150" is replaced by "100.00". The replaced text equals the
			// balance, so the watcher pass that setText triggers leaves it unchanged.
			BigDecimal edit = new BigDecimal(edit_money.getText().toString());
			BigDecimal money = new BigDecimal(F.money);
			if (edit.compareTo(money) == 1) {
				edit_money.setText(F.money);
			}
		}
	};
}
