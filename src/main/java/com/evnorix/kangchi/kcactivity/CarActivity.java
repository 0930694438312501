/*
 * Shows the user's shopping cart and keeps a running total of the checked rows. Each resume
 * fetches the cart list from the server and shows it in a list. Each row has a check mark, an
 * image, a name, a price and/or points, and a quantity stepper. Every handler works on the shared
 * list Temp_Car, where a row's status "1" means checked and "0" unchecked; after each change,
 * jisuan recomputes the totals and the select-all icon from that list. The title button switches
 * between ordering mode and editing mode. The bottom bar then either hands the checked rows to
 * ConfirmOrderActivity through Params.Temp_Car, or asks the server to delete them and reloads the
 * cart.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.CarListM;
import com.evnorix.kangchi.bean.ProductDetailM;
import com.evnorix.kangchi.kcbean.KcCarListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarActivity extends BaseActivity {

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.sw_con)
    LinearLayout swCon;
    @BindView(R.id.img_isall)
    ImageView imgIsall;
    @BindView(R.id.lay_ckall)
    LinearLayout layCkall;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lay_order)
    LinearLayout layOrder;
    @BindView(R.id.lay_car)
    LinearLayout layCar;
    @BindView(R.id.lay_nullcar)
    LinearLayout layNullcar;
    private CarListM carListM;
    /**
     * Passed as the last argument to every CallServer add call; the delete paths set it to true
     * just before their request, and each onFinally sets it back to false.
     */
    private boolean isfirst = false;
    private CarAdapter carAdapter;
    private String type = "1";
    /**
     * Rows behind the adapter. getData replaces this reference with the server's list whenever
     * that list is non-empty, so setStatus and setCount change that list in place.
     */
    private List<KcCarListM.ObjectBean.ShoppingCartListBean> Temp_Car = new ArrayList<>();
    /**
     * Rebuilt on each submit from the rows whose status is "1", then published as Params.Temp_Car.
     */
    private List<KcCarListM.ObjectBean.ShoppingCartListBean> Temp_List;
    /**
     * Written only by jisuan: it is true when no row has status "0", which includes an empty list.
     * The select-all click reads it to choose between unchecking all rows and checking all rows.
     */
    private boolean isall = false;
    /**
     * Money and points totals of the checked rows, reset and rebuilt by every jisuan call.
     */
    private Float totlePrice = 0F;
    private int totleJiFen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        ButterKnife.bind(this);
        changTitle("购物车");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Temp_Car.clear();
            carAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        getData();
    }

    private void init() {
        layCkall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the isall value from the last jisuan call, so one tap unchecks every row
                // when all rows are checked, and checks every row otherwise.
                if (isall) {
                    ckFalse();
                } else {
                    ckTrue();
                }
            }
        });
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("编辑");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the mode: "完成" means editing mode, and the layOrder
                // click reads the same text to choose between deleting and ordering.
                if (btnWenzi.getText().toString().equals("编辑")) {
                    btnWenzi.setText("完成");
                    tvSubmit.setText("删除");
                } else {
                    btnWenzi.setText("编辑");
                    tvSubmit.setText("确认下单");
                }
            }
        });
        layOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnWenzi.getText().toString().equals("完成")) {
                    delCar();
                } else {
                    // An empty id string means no row counts as checked, so the click stops here
                    // with a toast before submit runs.
                    if (getCheckedCartIds().length() == 0) {
                        Utils.showToast(CarActivity.this, "请选择商品");
                        return;
                    }
                    submit();
                }
            }
        });
    }

    /**
     * One request field shared by every call in this class; each new request overwrites it.
     */
    public Request<String> mRequest;

    /**
     * Posts the token from shared preferences. The cache mode falls back to the response stored
     * under the CarList cache key when the network request fails.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.CarList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CarList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KcCarListM>(this, true, KcCarListM.class) {
            @Override
            public void doWork(KcCarListM data, String code, String json) {
                try {
                    // Temp_Car is replaced only by a non-empty list. A null object or null list
                    // throws inside this try, leaving Temp_Car unchanged, and the visibility
                    // checks below still run.
                    if (data.getObject().getShoppingCartList().size() > 0) {
                        Temp_Car = data.getObject().getShoppingCartList();
                        showData();
                    }
                } catch (Exception e) {

                }

                layCar.setVisibility(View.VISIBLE);
                layNullcar.setVisibility(View.GONE);
                // Visibility runs after the try block so a missing object or list still lands on
                // exactly one of the two layouts (a cart that was empty and has rows again hides
                // the empty view).
                if (Temp_Car == null || Temp_Car.size() == 0) {
                    layCar.setVisibility(View.GONE);
                    layNullcar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);

    }

    /**
     * A new adapter is built on every successful load rather than notifying the old one, and the
     * totals are then recomputed for the new rows. Any exception, such as one thrown by jisuan
     * while parsing a row, is swallowed here.
     */
    private void showData() {
        try {
            carAdapter = new CarAdapter();
            lvList.setAdapter(carAdapter);
            jisuan();
        } catch (Exception e) {
            System.out.print("");
        }
    }

    /**
     * Reads Temp_Car live on every call. getItem returns null and getItemId returns 0, so only
     * getCount and getView carry data.
     */
    private class CarAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Temp_Car.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each
            // notifyDataSetChanged rebuilds all visible rows together with their click listeners.
            convertView = LayoutInflater.from(CarActivity.this).inflate(R.layout.lay_carp_item, null);
            ImageView imgIs = convertView.findViewById(R.id.img_is);
            ImageView imgHead = convertView.findViewById(R.id.img_head);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            TextView tvPrice = convertView.findViewById(R.id.tv_price);
            TextView tvJifen = convertView.findViewById(R.id.tv_jifen);
            ImageView imgJifentag = convertView.findViewById(R.id.img_jifentag);
            ImageView imgJian = convertView.findViewById(R.id.img_jian);
            ImageView imgJia = convertView.findViewById(R.id.img_jia);
            TextView tvNum = convertView.findViewById(R.id.tv_num);
            // Status "1" shows the checked icon store_icon04; any other status shows store_icon05.
            if (Temp_Car.get(position).getStatus().equals("1")) {
                imgIs.setImageResource(R.mipmap.store_icon04);
            } else {
                imgIs.setImageResource(R.mipmap.store_icon05);
            }
            Glide.with(CarActivity.this)
                    .load(HttpIp.BaseImgPath + Temp_Car.get(position).getGoodsHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imgHead);
            tvName.setText(Temp_Car.get(position).getGoodsName());
            tvNum.setText(Temp_Car.get(position).getCount());
            // All three price views start hidden and the pay type reveals only the ones it needs.
            // If parsing fails, the views not yet revealed stay hidden.
            imgJifentag.setVisibility(View.GONE);
            tvJifen.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            try {
                // Pay type "1" shows only the price, "2" shows only the points, and any other
                // value shows both, with the points prefixed by "+". Float.valueOf turns the
                // string "12" into 12.0, so a price string "12" is shown as "￥12.0".
                if (Temp_Car.get(position).getPayType().equals("1")) {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("￥" + Float.valueOf(Temp_Car.get(position).getPrice()));
                } else if (Temp_Car.get(position).getPayType().equals("2")) {
                    tvJifen.setVisibility(View.VISIBLE);
                    imgJifentag.setVisibility(View.VISIBLE);
                    tvJifen.setText("" + Float.valueOf(Temp_Car.get(position).getPoint()));
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("￥" + Float.valueOf(Temp_Car.get(position).getPrice()));
                    tvJifen.setVisibility(View.VISIBLE);
                    imgJifentag.setVisibility(View.VISIBLE);
                    tvJifen.setText("+" + Float.valueOf(Temp_Car.get(position).getPoint()));
                }
            } catch (Exception e) {
            }
            imgJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count back from the row's TextView and sends count plus one to the
                    // server, for example "3" becomes "4". The model and the display change only
                    // after the server answers in changeCar.
                    int jNum = Integer.valueOf(tvNum.getText().toString()) + 1;
                    changeCar(position, Temp_Car.get(position).getShoppingCartId(), jNum + "");
                }
            });
            imgJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int jNum = Integer.valueOf(tvNum.getText().toString());
                    // The count never drops below 1 here; rows are removed only through editing
                    // mode.
                    if (jNum == 1) {
                        return;
                    }
                    jNum = jNum - 1;
                    changeCar(position, Temp_Car.get(position).getShoppingCartId(), jNum + "");
                }
            });
            imgIs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Temp_Car.get(position).getStatus().equals("1")) {
                        setStatus(position, "0");
                    } else {
                        setStatus(position, "1");
                    }
                    jisuan();
                }
            });
            return convertView;
        }
    }

    /**
     * Changes the row in place, refreshes the rows and recomputes the totals. When no adapter
     * exists yet, the exception is swallowed and jisuan is skipped.
     */
    public void setStatus(int position, String status) {
        try {
            Temp_Car.get(position).setStatus(status);
            carAdapter.notifyDataSetChanged();
            jisuan();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds both totals from scratch on every call, so the displayed sums never drift. For
     * example, two checked rows, one with pay type "1", count 2 and price 9.9, and one with
     * another pay type, count 1, price 5 and points 20, give a money total of about 24.8 and 20
     * points, both passed through Utils.getFloat2.
     */
    private void jisuan() {
        totlePrice = 0F;
        totleJiFen = 0;
        // Assumes that all rows are checked and flips to unchecked on the first row with status
        // "0"; for an empty list the select-all icon stays checked.
        imgIsall.setImageResource(R.mipmap.store_icon04);
        isall = true;
        for (int i = 0; i < Temp_Car.size(); i++) {
            if (Temp_Car.get(i).getStatus().equals("0")) {
                imgIsall.setImageResource(R.mipmap.store_icon05);
                isall = false;
            }
            if (Temp_Car.get(i).getStatus().equals("1")) {
                if (Temp_Car.get(i).getPayType().equals("1")) {
                    totlePrice = totlePrice + Integer.valueOf(Temp_Car.get(i).getCount()) * Float.valueOf(Temp_Car.get(i).getPrice());
                } else if (Temp_Car.get(i).getPayType().equals("2")) {
                    // Points are parsed with Integer.valueOf, so a point string such as "2.5"
                    // throws NumberFormatException, whereas prices are parsed as floats.
                    totleJiFen = totleJiFen + (Integer.valueOf(Temp_Car.get(i).getCount())) * Integer.valueOf(Temp_Car.get(i).getPoint());
                } else {
                    totlePrice = totlePrice + Integer.valueOf(Temp_Car.get(i).getCount()) * Float.valueOf(Temp_Car.get(i).getPrice());
                    totleJiFen = totleJiFen + (Integer.valueOf(Temp_Car.get(i).getCount())) * Integer.valueOf(Temp_Car.get(i).getPoint());
                }
            }
        }
        tvTotalPrice.setText("￥" + Utils.getFloat2(totlePrice + "") + "+" + Utils.getFloat2(totleJiFen + "") + "积分");
    }

    /**
     * Sets every row to "0", then refreshes the rows and totals; ckTrue does the same with "1".
     */
    private void ckFalse() {
        for (int i = 0; i < Temp_Car.size(); i++) {
            Temp_Car.get(i).setStatus("0");
        }
        carAdapter.notifyDataSetChanged();
        jisuan();
    }

    private void ckTrue() {
        for (int i = 0; i < Temp_Car.size(); i++) {
            Temp_Car.get(i).setStatus("1");
        }
        carAdapter.notifyDataSetChanged();
        jisuan();
    }

    /**
     * Only rows whose status is exactly "1" are sent on. The "type" extra "car" is what
     * ConfirmOrderActivity receives for an order placed from the cart.
     */
    private void submit() {

        Temp_List = new ArrayList<>();
        for (int i = 0; i < Temp_Car.size(); i++) {
            if (Temp_Car.get(i).getStatus().equals("1")) {
                Temp_List.add(Temp_Car.get(i));
            }
        }
        // Params.Temp_Car is a static field, so the checked rows reach the next activity through
        // shared state rather than through the intent.
        Params.Temp_Car = Temp_List;
        if (Params.Temp_Car.size() == 0) {
            Utils.showToast(CarActivity.this, "请选择商品");
            return;
        }

        Intent intent = new Intent(CarActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("type", "car");
        startActivity(intent);
    }

    /**
     * Sends the new count for one cart id. Only the doWork callback writes the count into the row
     * at position, so the list changes only when that callback runs.
     */
    private void changeCar(final int position, String shoppingid, final String count) {
        mRequest = NoHttp.createStringRequest(HttpIp.ChangeCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("shoppingCartId", shoppingid);
        mRequest.add("count", count);
        CallServer.getRequestInstance().add(CarActivity.this, 0, mRequest, new CustomHttpListener<ProductDetailM>(CarActivity.this, true, ProductDetailM.class) {
            @Override
            public void doWork(ProductDetailM data, String code, String json) {
                System.out.print(json);
                try {
                    Temp_Car.get(position).setCount(count);
                    carAdapter.notifyDataSetChanged();
                    jisuan();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // Any code other than "100" shows the server's info message; if jo is null or
                // lacks "info", nothing is shown.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(CarActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }

    /**
     * Sends the comma-separated ids of the checked rows. isfirst is set to true before the request
     * so that true is the value passed to CallServer.
     */
    private void delCar() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.DelCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("shoppingCartId", getCheckedCartIds());
        CallServer.getRequestInstance().add(CarActivity.this, 0, mRequest, new CustomHttpListener<ProductDetailM>(CarActivity.this, true, ProductDetailM.class) {
            @Override
            public void doWork(ProductDetailM data, String code, String json) {
                System.out.print(json);
                try {
                    // The list is cleared before the reload for the same reason as in onResume: if
                    // the server now returns an empty cart, getData keeps this empty list and
                    // shows the empty-cart view.
                    Temp_Car.clear();
                    carAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                try {
                    // Returns the screen to ordering mode after a delete.
                    btnWenzi.setText("编辑");
                    tvSubmit.setText("确认下单");
                    getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(CarActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }

    /**
     * Works like delCar, but deletes the single cart id passed in rather than the checked rows.
     */
    private void delOneCar(String shoppingid) {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.DelCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("shoppingCartId", shoppingid);
        CallServer.getRequestInstance().add(CarActivity.this, 0, mRequest, new CustomHttpListener<ProductDetailM>(CarActivity.this, true, ProductDetailM.class) {
            @Override
            public void doWork(ProductDetailM data, String code, String json) {
                System.out.print(json);
                try {
                    Temp_Car.clear();
                    carAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                try {
                    btnWenzi.setText("编辑");
                    tvSubmit.setText("确认下单");
                    getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(CarActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }

    // Comma-separated cart ids of the checked items; empty when none or on error
    private String getCheckedCartIds() {
        String str = "";
        String result = "";
        try {
            for (int i = 0; i < Temp_Car.size(); i++) {
                // Any status other than "0" counts as checked here, whereas submit requires
                // exactly "1".
                if (!Temp_Car.get(i).getStatus().equals("0")) {
                    str = str + Temp_Car.get(i).getShoppingCartId() + ",";
                }
            }
            // This drops the trailing comma, so rows with ids 5 and 7 give "5,7," and then "5,7".
            // With no checked rows, str is empty, substring(0, -1) throws, and the method returns
            // "".
            result = str.substring(0, str.length() - 1);
        } catch (Exception e) {
        }
        return result;
    }
}
