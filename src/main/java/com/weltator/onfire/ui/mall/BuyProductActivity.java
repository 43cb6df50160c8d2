/*
 * Lets the user order one mall product: pick a quantity, enter contact details, submit, and pay
 * when the server asks for payment. onCreate prefills name, phone and address from the last saved
 * address, then asks the server for the product's price and stock. Only when that request succeeds
 * does initViews attach the quantity controls. The count, unitPrice and stock fields are shared by
 * the plus and minus handlers, the quantity text watcher and onSubmitClick, which keep count
 * between 1 and stock. A submitted order either shows an error, starts a Ping++ payment whose
 * outcome arrives in onActivityResult and is confirmed by onPaySuccess, or goes straight to
 * BuyProductResultActivity.
 */
package com.weltator.onfire.ui.mall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.ContactResponse;
import com.weltator.onfire.model.OrderResponse;
import com.weltator.onfire.model.PriceResponse;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.pingplusplus.android.Pingpp;

public class BuyProductActivity extends ToolbarActivity {

    /**
     * Order returned by buyProduct when it carries a charge; onPaySuccess reads the charge ids
     * from it and passes it to the result screen.
     */
    private OrderResponse orderResult;

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_addr)
    EditText mEtAddr;
    @Bind(R.id.btn_comment)
    Button mBtnComment;
    @Bind(R.id.buy_product_reduce)
    TextView mTextReduceText;
    @Bind(R.id.buy_product_plus)
    TextView mTextPlusText;
    @Bind(R.id.buy_product_count_edit)
    EditText mCountEdit;
    @Bind(R.id.buy_product_price_count)
    TextView mPriceCountText;

    /**
     * Filled by the injection in onCreate; every server call goes through it, so it cannot be used
     * before that step.
     */
    ApiService api;
    private String productId;
    private ProgressDialog progressDialog;

    /**
     * Price of one unit in the currency chosen by the product type; it stays 0 for a type outside
     * 1 to 6.
     */
    private int unitPrice = 0;
    /**
     * Units available, taken from the server's quantity; 0 disables the quantity box, and the plus
     * and minus handlers then only show a toast.
     */
    private int stock = 0;
    /**
     * Chosen quantity, kept in the range 1 to stock by the handlers; it starts at 1, so the first
     * total equals the unit price.
     */
    private int count = 1;
    /**
     * Kept as the Context for toasts, the Ping++ payment and the progress dialog inside the
     * anonymous callbacks.
     */
    private Activity activity23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_product);
        activity23 = this;
        // Binding must come after setContentView so the ids resolve, and injection must come
        // before the first api call below.
        ButterKnife.bind(this);
        AppComponentProvider.getComponent().inject(this);

        productId = getIntent().getStringExtra("product_id");

        // The prefill is best effort: if the request fails, the fields stay empty for the user to
        // fill in.
        api.getLastAddress().enqueue(new ApiCallback<ContactResponse>() {
            @Override
            public void handleResponse(ApiResponse<ContactResponse> response) {
                if (response.isSuccessful()) {
                    mEtName.setText(response.getData().data.name);
                    mEtPhone.setText(response.getData().data.phone);
                    mEtAddr.setText(response.getData().data.address);
                }
            }
        });
        // Started right after the address request without waiting for it; the two callbacks write
        // to different views.
        loadProductDetail();
    }

    /**
     * Called once price and stock are known. It shows the first total (count 1 at unitPrice 30
     * gives "30") and attaches the minus, plus and typing handlers.
     */
    private void initViews() {
        mPriceCountText.setText("" + count * unitPrice);
        mTextReduceText.setOnClickListener(v -> onReduceClick(v));
        mTextPlusText.setOnClickListener(v -> onLeftMenuClick(v));
        // With nothing in stock, typing is blocked, and the plus and minus handlers return early
        // with a stock toast.
        if (stock == 0) {
            mCountEdit.setEnabled(false);
        }

        mCountEdit.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {

                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                                  // An empty box clears the total but leaves count at
                                                  // its last value; onSubmitClick blocks that case by
                                                  // checking for empty text.
                                                  if (TextUtils.isEmpty(s.toString())) {
                                                      mPriceCountText.setText("");
                                                  } else {

                                                      try {
                                                          BuyProductActivity.this.count = Integer.valueOf(s.toString());
                                                      } catch (NumberFormatException e) {
                                                          // Text that does not parse as an int, such as digits
                                                          // beyond the int range, becomes Integer.MAX_VALUE,
                                                          // so the stock check below cuts it down to stock.
                                                          BuyProductActivity.this.count = Integer.MAX_VALUE;
                                                      }

                                                      if (BuyProductActivity.this.count < 1) {
                                                          BuyProductActivity.this.count = 1;



                                                          ToastUtils.showToastMessage(activity23, "购买量不能少于1");
                                                          // Writing the box from inside its own watcher runs
                                                          // this method again with "1", which passes both
                                                          // checks; the outer call then continues to the stock
                                                          // check with count already 1.
                                                          mCountEdit.setText(""+BuyProductActivity.this.count);
                                                      }
                                                      // Example: with stock 5, typing "8" shows the stock
                                                      // toast, sets count to 5 and rewrites the box to
                                                      // "5"; the nested call computes the same total.
                                                      if (BuyProductActivity.this.count > stock) {
                                                          ToastUtils.showToastMessage(activity23, "库存不足");
                                                          BuyProductActivity.this.count = stock;
                                                          mCountEdit.setText(""+BuyProductActivity.this.count);
                                                      }

                                                      // The total is count times unitPrice, e.g. 5 units
                                                      // at 20 show "100".
                                                      mPriceCountText.setText("" + BuyProductActivity.this.count * unitPrice);

                                                  }
                                              }
                                          }
        );
    }


    /**
     * Minus button handler: count never goes below 1, and a press at 1 only shows a toast.
     */
    void onReduceClick(View v) {
        if (stock == 0) {
            ToastUtils.showToastMessage(activity23, "库存不足");
            return;
        }
        if (count <= 1) {
            count = 1;
            ToastUtils.showToastMessage(activity23, "购买量不能少于1");
        } else {
            count--;
            // Setting the text also fires the watcher, which parses the same value again and finds
            // it in range.
            mCountEdit.setText("" + count);
        }
        mPriceCountText.setText("" + count * unitPrice);
    }



    /**
     * Plus button handler, the mirror of onReduceClick: count rises by one until it equals stock,
     * e.g. with stock 3 a press at 3 only shows a toast.
     */
    void onLeftMenuClick(View v) {
        if (stock == 0) {
            ToastUtils.showToastMessage(activity23, "库存不足");
            return;
        }
        if (count >= stock) {
            count = stock;
            ToastUtils.showToastMessage(activity23, "库存不足");
        } else {
            count++;
            mCountEdit.setText("" + count);
        }
        mPriceCountText.setText("" + count * unitPrice);
    }


    @OnClick(R.id.btn_comment)
    void onSubmitClick() {
        // Checks run in the order name, phone, quantity, address and stop at the first failure, so
        // only one field shows an error at a time.
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mEtName.setError(mEtName.getHint());
            return;
        }

        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.setError(mEtPhone.getHint());
            return;
        } else if (phone.length()<11){
            mEtPhone.setError("请输入正确的手机号码");
            mEtPhone.setText("");
            return;
        }

        // Covers the case where the box was emptied; count itself would still hold the earlier
        // value.
        if (TextUtils.isEmpty(mCountEdit.getText().toString())) {
            ToastUtils.showToastMessage(activity23, "请输入购买量");
            return;
        }


        String addr = mEtAddr.getText().toString();
        if (TextUtils.isEmpty(addr)) {
            mEtAddr.setError(mEtAddr.getHint());
            return;
        }

        // The quantity is sent as a decimal string built from count.
        api.buyProduct(name, phone, addr, productId, "" + count).enqueue(new ApiCallback<OrderResponse>() {
            @Override
            public void handleResponse(ApiResponse<OrderResponse> response) {
                if (response.isSuccessful()) {
                    OrderResponse.OrderInfo info = response.getData().data;
                    // The three outcomes are told apart by which of error and chargeStr is
                    // non-empty, checked in that order.
                    if (!TextUtils.isEmpty(info.error)) {
                        ToastUtils.showToast(info.error);
                    } else if (!TextUtils.isEmpty(info.chargeStr)) {
                        // Stored before payment starts, because the payment result comes back
                        // later in onActivityResult, where onPaySuccess needs this order.
                        BuyProductActivity.this.orderResult = response.getData();
                        Pingpp.createPayment(activity23, info.chargeStr);
                        showProgress(activity23);
                    } else {
                        // Without a charge string there is nothing to pay through Ping++, so the
                        // result screen opens at once and this screen closes.
                        Intent intent = new Intent(BuyProductActivity.this, BuyProductResultActivity.class);
                        intent.putExtra("result", response.getData());
                        intent.putExtra("product_id", productId);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(response.getErrorMessage());
                    // A dialog from an earlier payment attempt may still be showing; it is closed
                    // here.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever this screen leaves the foreground, such as when
        // another activity opens over it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress(Context context) {
        // Each call creates a new dialog and replaces the field, so onPause and the failure branch
        // close the latest one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在跳转到支付页面");
        // Shown through VdsAgent.showDialog rather than by calling show on the dialog directly.
        VdsAgent.showDialog(progressDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only a RESULT_OK return is read; any other result code leaves the screen as it is,
            // with no message.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                //错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // pay_result is matched against four fixed words: success goes on to server
                // confirmation, the other three only show a toast, and any other value does
                // nothing.
                if ("success".equals(result)) {
                    onPaySuccess();
                } else if ("cancel".equals(result)) {
                    ToastUtils.showToastMessage(activity23, "支付取消");
                } else if ("invalid".equals(result)) {
                    ToastUtils.showToastMessage(activity23, "请安装微信客户端");
                } else if ("fail".equals(result)) {
                    ToastUtils.showToastMessage(activity23, "支付失败");
                }
            }
        }
    }

    /**
     * Confirms the payment with the server using the charge's order id and number, then opens the
     * result screen with the stored order. If confirmation fails, the error is shown as a toast and
     * the screen stays open.
     */
    private void onPaySuccess() {
        // orderResult is set only in onSubmitClick's charge branch, which is the only path that
        // starts a payment and so leads here.
        OrderResponse.PayOrder charge = orderResult.data.charge;
        api.confirmPayResult(charge.orderId, charge.orderNo).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    Intent intent = new Intent(BuyProductActivity.this, BuyProductResultActivity.class);
                    intent.putExtra("result", orderResult);
                    intent.putExtra("product_id", productId);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(response.getErrorMessage());
                }
            }
        });
    }


    /**
     * Fills unitPrice and stock from the server, then builds the quantity controls; after a failed
     * response nothing is built, so the plus and minus texts get no click handlers.
     */
    private void loadProductDetail() {
        api.getProductQuantity(productId).enqueue(new ApiCallback<PriceResponse>() {
            @Override
            public void handleResponse(ApiResponse<PriceResponse> response) {
                if (response.isSuccessful()) {
                    PriceResponse.Price price = response.getData().data;
                    // Types 1 and 2 price in score, 3 and 4 in diamonds, 5 and 6 in rmb; any other
                    // type leaves unitPrice at 0.
                    switch (price.type) {
                        case 1:
                        case 2:
                            unitPrice = price.scorePrice;
                            break;
                        case 3:
                        case 4:
                            unitPrice = price.diamondPrice;
                            break;
                        case 5:
                        case 6:
                            unitPrice = price.rmbPrice;
                            break;
                    }
                    stock = price.quantity;
                    // Must follow the two assignments above, because initViews reads stock and
                    // unitPrice straight away.
                    initViews();

                }
            }
        });
    }
}
