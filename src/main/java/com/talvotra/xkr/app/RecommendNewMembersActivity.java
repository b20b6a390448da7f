/*
 * Collects a new member's registration details and the products of their first order, then sends
 * both to the server in one request. onCreate starts several background queries: the activation
 * rule, the custom-code flag, placement types, member bands and banks. Their results fill the pick
 * lists and some default fields, and the bank query's completion then copies any member and order
 * passed in the intent into the form. Picker dialogs store indexes into the loaded name arrays,
 * and a map holds product code to quantity. onNewIntent brings back the address and product chosen
 * on other screens, and toSave validates the form, builds the JSON with toJson and posts it.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.RecommendProductsListAdapter;
import com.talvotra.xkr.app.bean.Dictionarys;
import com.talvotra.xkr.app.bean.MemberBands;
import com.talvotra.xkr.app.bean.Members;
import com.talvotra.xkr.app.bean.OrderDetails;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.bean.UserNodeTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.ui.ListViewForListView;
import com.talvotra.xkr.app.webservice.MemberWebService;
import com.talvotra.xkr.app.webservice.ProductWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendNewMembersActivity extends BaseActivity {
	/**
	 * The bound fields below are assigned by the generated binder when ButterKnife.bind runs in
	 * onCreate; they are null before that and again after unbind.
	 */
	@Bind(R.id.MemberCode)
	EditText MemberCode;
	@Bind(R.id.RecommenderMemberCode)
	EditText RecommenderMemberCode;
	@Bind(R.id.UserNodeTypeName)
	TextView UserNodeTypeName;
	@Bind(R.id.BankName)
	TextView BankName;
	@Bind(R.id.MemberBand)
	TextView MemberBand;
	@Bind(R.id.tv_select_address)
	TextView tv_select_address;
	@Bind(R.id.PayerMemberCode)
	TextView PayerMemberCode;
	@Bind(R.id.ShopCode)
	EditText ShopCode;
	@Bind(R.id.NodeMemberCode)
	EditText NodeMemberCode;
	@Bind(R.id.MobilePhone)
	EditText MobilePhone;
	@Bind(R.id.IDCard)
	EditText IDCard;
	@Bind(R.id.IDCardName)
	EditText IDCardName;
	@Bind(R.id.FullName)
	EditText FullName;
	@Bind(R.id.BankBranchName)
	EditText BankBranchName;
	@Bind(R.id.BankAccountNumber)
	EditText BankAccountNumber;
	@Bind(R.id.Address)
	EditText Address;
	@Bind(R.id.BirthDate)
	EditText BirthDate;
	@Bind(R.id.Gender)
	EditText Gender;
	@Bind(R.id.layout_member)
	LinearLayout layout_member;
	@Bind(R.id.listView)
	ListViewForListView listView;
	@Bind(R.id.layout_select_address)
	LinearLayout layout_select_address;

	/**
	 * Each select* index is the committed choice in its name array, and each *Item is the pending
	 * choice inside an open dialog. -1 means nothing chosen, which Validation rejects for
	 * placement and band.
	 */
	int selectBankName = -1;
	int bankNameItem = -1;
	int selectMemberBand = -1;
	int memberBandItem = -1;
	int selectUserNodeTypeName = -1;
	int userTypeItem = -1;
	/**
	 * memberBand and memberBandsList are parallel, as are userType and userNodeTypes: index i of
	 * the name array is element i of the list, so toJson can turn a picked name back into its
	 * code.
	 */
	String[] memberBand;
	List<MemberBands> memberBandsList;
	String[] banks;
	String[] userType = null;
	List<UserNodeTypes> userNodeTypes = null;
	/**
	 * Stays empty unless an existing member arrives in the intent; it is sent as the MemberId of
	 * both the member and the order.
	 */
	String MemberId = "";
	String sRecommenderMemberCode = "";
	String sProvince = "", sCity = "", sCounty = "";
	/**
	 * Starts as true and is replaced only when the CustomMemberCodeAvailable parameter answers.
	 */
	boolean isCustom = true;
	String OrderId = "";
	private LocationManager lm;
	/**
	 * Empty array passed to toArray; the call allocates a right-sized array whenever the map is
	 * not empty.
	 */
	String[] Id = new String[]{};
	/**
	 * Product code to quantity. LinkedHashMap keeps insertion order, so the product request and
	 * the JSON product list follow the order in which codes were added.
	 */
	Map<String, Integer> map_products = new LinkedHashMap<String, Integer>();
	List<OrderDetails> orderDetailsList = null;
	MemberWebService memberWebService = new MemberWebService();
	/**
	 * Starts as true and is replaced only by the cached or queried IsChina parameter.
	 */
	boolean isChina = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_new_members);
		// Must come after setContentView so the binder can find the views; every step below
		// touches bound fields.
		ButterKnife.bind(this);
		setTitle("新会员");
		enableBackPressed();

		initIsChina();
		lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		MemberCode.setFocusable(true);
		MemberCode.requestFocus();

		// The five loaders run concurrently and can finish in any order. Only loadUserType and
		// loadBanks trigger the intent-based prefill, so the prefill sees only the lists that have
		// arrived by then.
		loadIsCanActivate();
		loadCustom();
		loadUserType();
		setRecommenderMemberCode();
		loadMemberBands();
		loadBanks();

		// When IS_CHINA was not cached yet, initIsChina's query has not answered at this point, so
		// this check sees the default true.
		if (isChina) {
			//判断gps是否开启
			if (lm
					.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// Reads only the last known fix; no location updates are requested.
				getLocation();
			}
		}
	}

	//判断是否是中国
	private void initIsChina() {
		String read = SharedPreferencesHelper.read(RecommendNewMembersActivity.this, "IS_CHINA", "");
		// A stored value is reused. Only when nothing is stored is the IsChina parameter fetched,
		// and its answer is then cached under the same key.
		if (read.length() != 0) {
			isChina = Boolean.parseBoolean(read);
			if (!isChina) {
				layout_select_address.setVisibility(View.GONE);
			}
		} else {
			AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
				@Override
				protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
					SystemParameterWebService service = new SystemParameterWebService();
					return service.doQuerySystemParameter("IsChina");
				}

				@Override
				protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
					super.onPostExecute(result);
					// On failure nothing is cached, so isChina keeps its default and the next
					// launch asks again.
					if (result.isSuccess()) {
						JSONObject responseJSONObject = result.getResponseJSONObject();
						try {
							// getString throws when the key is absent; the exception is only
							// printed, and the flag stays unchanged.
							String parametervalue = responseJSONObject.getString("parametervalue");
							isChina = Boolean.parseBoolean(parametervalue);
							if (!isChina) {
								layout_select_address.setVisibility(View.GONE);
							}
							// Stored as the text true or false, matching the parseBoolean read
							// above.
							SharedPreferencesHelper.write(RecommendNewMembersActivity.this, "IS_CHINA", isChina + "");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			task.execute();
		}
	}

	//获取产品信息
	private void initProduct() {
		// Prefills the product map from an order passed by the caller, if there is one, then loads
		// product details for the list.
		orderDetailsList = (List<OrderDetails>) getIntent().getSerializableExtra("OrderDetails");
		OrderId = getIntent().getStringExtra("OrderId");

		if (orderDetailsList != null) {
			for (OrderDetails d : orderDetailsList) {
				// Qty arrives as text and must parse as an integer.
				map_products.put(d.getProductCode(), Integer.parseInt(d.getQty()));
			}
			loadProducts();
		}
		// Normalized so that toJson always sends a string, with empty standing for a new order.
		if (OrderId == null) {
			OrderId = "";
		}
	}

	//获取节点信息
	private void initNodeMap() {
		// The caller can preset the placement: a node member code plus a left/right flag.
		String node_NodeMemberCode = getIntent().getStringExtra("node_NodeMemberCode");
		Boolean node_IsLeft = getIntent().getBooleanExtra("node_IsLeft", false);
		if (node_NodeMemberCode != null) {
			NodeMemberCode.setText(node_NodeMemberCode);
			// Runs from loadUserType once the names are loaded. Left maps to index 0 and right to
			// index 1 of the placement names.
			if (userType != null) {
				if (node_IsLeft) {
					selectUserNodeTypeName = 0;
					UserNodeTypeName.setText(userType[selectUserNodeTypeName]);
				} else {
					selectUserNodeTypeName = 1;
					UserNodeTypeName.setText(userType[selectUserNodeTypeName]);
				}
			}
		}
	}

	//获取数据
	private void initIntent() {
		// Called after the bank list loads. It copies an existing member into the form so it can
		// be edited and resubmitted under the same MemberId.
		Members item = (Members) getIntent().getSerializableExtra("members");
		if (item != null) {
			MemberId = item.getMemberId();
			MemberCode.setText(item.getMemberCode());
			NodeMemberCode.setText(item.getNodeMemberCode());
			RecommenderMemberCode.setText(item.getRecommenderMemberCode());
			FullName.setText(item.getFullName());
			MobilePhone.setText(item.getMobilePhone());
			IDCard.setText(item.getIDCard());
			BankBranchName.setText(item.getBankBranchName());
			BankAccountNumber.setText(item.getBankAccountNumber());
			Address.setText(item.getAddress());
			PayerMemberCode.setText(item.getPayerMemberCode());
			ShopCode.setText(item.getShopCode());

			IDCardName.setText(item.getIDCardName());
			BirthDate.setText(item.getBirthDate());
			Gender.setText(item.getGender());

			// Each pick list is matched by display name. A list that has not loaded yet is
			// skipped, and its index stays -1. If several names match, the last one wins.
			if (memberBand != null) {
				for (int i = 0; i < memberBand.length; i++) {
					if (item.getMemberBandName().equals(memberBand[i])) {
						selectMemberBand = i;
						MemberBand.setText(memberBand[i]);
					}
				}
			}
			if (userType != null) {
				for (int i = 0; i < userType.length; i++) {
					if (item.getUserNodeTypeName().equals(userType[i])) {
						selectUserNodeTypeName = i;
						UserNodeTypeName.setText(userType[i]);
					}
				}
			}
			if (banks != null) {
				for (int i = 0; i < banks.length; i++) {
					if (item.getBankName().equals(banks[i])) {
						selectBankName = i;
						BankName.setText(banks[i]);
					}
				}
			}
			// These parts may be null here; toJson replaces null with an empty string before
			// sending.
			sProvince = item.getProvince();
			sCity = item.getCity();
			sCounty = item.getCounty();
			tv_select_address.setText(sProvince + sCity + sCounty);
		}
	}

	//加载是否可自定义会员编号
	private void loadCustom() {
		// On success the flag shows or hides the member-code row. On failure the message is shown
		// and the activity is closed.
		AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
			@Override
			protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
				SystemParameterWebService service = new SystemParameterWebService();
				return service.doQuerySystemParameter("CustomMemberCodeAvailable");
			}

			@Override
			protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					JSONObject responseJSONObject = result.getResponseJSONObject();
					try {
						String parametervalue = responseJSONObject.getString("parametervalue");
						isCustom = Boolean.parseBoolean(parametervalue);
						if (isCustom) {
							MemberCode.setEnabled(true);
							layout_member.setVisibility(View.VISIBLE);
						} else {
							MemberCode.setEnabled(false);
							layout_member.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
					// finish closes the whole form when the custom-code setting cannot be read.
					finish();
				}
			}
		};
		task.execute();
	}

	//设置推荐人编号
	private void setRecommenderMemberCode() {
		// sRecommenderMemberCode keeps only the caller's extra. The visible field is filled from
		// the logged-in MEMBER_CODE when it is still empty.
		sRecommenderMemberCode = getIntent().getStringExtra("memberCode");
		if (RecommenderMemberCode.getText().toString().trim().length() == 0) {
			RecommenderMemberCode.setText(SharedPreferencesHelper.read(RecommendNewMembersActivity.this, "MEMBER_CODE", ""));
		}
	}

	//验证提交的信息
	private boolean Validation() {
		// Checks run in order, and only the first failure is shown. For example, a form with a
		// name and phone but no placement picked shows only the placement message. Returns true
		// only when every check passes.
		boolean valid = false;
		if (MemberCode.getText().toString().trim().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "新会员编号不能为空！");
		} else if (PayerMemberCode.getText().toString().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "报单中心不能为空！");
		} else if (FullName.getText().toString().trim().length() < 1) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "会员昵称不能为空！");
		} else if (MobilePhone.getText().toString().trim().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "手机号码不能为空！");
		} else if (NodeMemberCode.getText().toString().trim().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "请输入安置人编号！");
		} else if (selectUserNodeTypeName == -1) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "请选择安置位置！");
		} else if (selectMemberBand == -1) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "请选择新会员的申请级别！");
		} else if (IDCard.getText().toString().trim().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "身份证号码不能为空！");
		} else if (IDCardName.getText().toString().trim().length() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "身份证姓名不能为空！");
		} else if ((sProvince == null || sProvince.length() == 0) && isChina) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "请选择省市区地址！");
		} else if (Address.getText().toString().trim().length() < 4) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "详细地址长度不能小于4位！");
		} else if (map_products.size() == 0) {
			DialogHelper.alert(RecommendNewMembersActivity.this, "请选择产品！");
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * One handler serves all the clickable rows. Save is listed but has no case here, so that
	 * click does nothing in this method, and saving happens in toSave.
	 */
	@OnClick({R.id.Save, R.id.layout_UserNodeTypeName, R.id.layout_BankName, R.id.layout_select_address, R.id.layout_member_band, R.id.layout_select_product, R.id.clear_products})
	public void select(View v) {
		Intent intent_se = null;
		switch (v.getId()) {
			// Opens the region picker. Its result comes back through onNewIntent as Province, City
			// and County extras.
			case R.id.layout_select_address:
				Intent intent = new Intent(RecommendNewMembersActivity.this, ProvincesActivity.class);
				intent.putExtra("newMember", true);
				startActivity(intent);
				break;
			case R.id.layout_UserNodeTypeName:
				// The dialogs open only once their list has loaded; taps before that do nothing.
				if (userType != null) {
					selectUserNodeTypeNameDialog();
				}
				break;
			case R.id.layout_member_band:
				if (memberBand != null) {
					selectMemberBandsDialog();
				}
				break;
			case R.id.layout_BankName:
				if (banks != null) {
					selectBankNameDialog();
				}
				break;
			case R.id.layout_select_product:
				// The product pick comes back through onNewIntent as id and count extras.
				intent_se = new Intent(RecommendNewMembersActivity.this, RecommendNewSelectProductActivity.class);
				intent_se.putExtra("orderType", "1");
				startActivity(intent_se);
				break;
			case R.id.clear_products:
				// Empties the map and reloads the list, which then requests an empty key array.
				map_products.clear();
				loadProducts();
				break;
		}
	}

	//选择安置位置
	private void selectUserNodeTypeNameDialog() {
		if (userType == null) {
			Toast.makeText(RecommendNewMembersActivity.this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
		} else {
			// Builds a single-choice list preselected at the committed index. The choice is
			// committed only on OK, and Cancel keeps the previous pick.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.mipmap.ic_dialog_icon);
			builder.setTitle("请选择安置部门");
			// The pending choice starts at the committed one, so pressing OK without tapping a row
			// keeps the current pick.
			userTypeItem = selectUserNodeTypeName;
			builder.setSingleChoiceItems(userType, selectUserNodeTypeName, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					userTypeItem = which;
				}
			});

			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// -1 means no row has ever been chosen, so OK changes nothing.
					if (userTypeItem != -1) {
						selectUserNodeTypeName = userTypeItem;
						UserNodeTypeName.setText(userType[selectUserNodeTypeName]);
					}
				}
			});

			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int widthPixels = dm.widthPixels;
			int screenHeigh = dm.heightPixels;

			final AlertDialog alertDialog = builder.create();
			alertDialog.show();

			WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
			// Lists longer than five rows get a fixed height of two thirds of the screen; a
			// 1920-pixel-high screen gives 1280.
			if (userType.length > 5) {
				lp.height = screenHeigh * 2 / 3;
			}
			alertDialog.getWindow().setAttributes(lp);
		}

	}

	//选择开户银行
	private void selectBankNameDialog() {
		if (banks == null) {
			Toast.makeText(RecommendNewMembersActivity.this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
		} else {
			// Same commit-on-OK pattern as the placement dialog, applied to the bank names.
			AlertDialog.Builder builder = new AlertDialog.Builder(RecommendNewMembersActivity.this);
			builder.setIcon(R.mipmap.ic_dialog_icon);
			builder.setTitle("请选择银行类型");
			bankNameItem = selectBankName;
			builder.setSingleChoiceItems(banks, selectBankName, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					bankNameItem = which;

				}
			});

			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (bankNameItem != -1) {
						selectBankName = bankNameItem;
						BankName.setText(banks[selectBankName]);
					}
				}
			});

			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int widthPixels = dm.widthPixels;
			int screenHeigh = dm.heightPixels;

			final AlertDialog alertDialog = builder.create();
			alertDialog.show();
			WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
			if (banks.length > 5) {
				lp.height = screenHeigh * 2 / 3;
			}

			alertDialog.getWindow().setAttributes(lp);
		}
	}

	//选择会员申请级别
	private void selectMemberBandsDialog() {
		if (memberBand == null) {
			Toast.makeText(RecommendNewMembersActivity.this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
		} else {
			// Same commit-on-OK pattern as the placement dialog, applied to the band names.
			AlertDialog.Builder builder = new AlertDialog.Builder(RecommendNewMembersActivity.this);
			builder.setIcon(R.mipmap.ic_dialog_icon);
			builder.setTitle("请选择会员申请级别");
			memberBandItem = selectMemberBand;
			builder.setSingleChoiceItems(memberBand, selectMemberBand, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					memberBandItem = which;

				}
			});

			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (memberBandItem != -1) {
						selectMemberBand = memberBandItem;
						MemberBand.setText(memberBand[selectMemberBand]);
					}
				}
			});

			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int widthPixels = dm.widthPixels;
			int screenHeigh = dm.heightPixels;

			final AlertDialog alertDialog = builder.create();
			alertDialog.show();
			WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
			if (memberBand.length > 5) {
				lp.height = screenHeigh * 2 / 3;
			}

			alertDialog.getWindow().setAttributes(lp);
		}

	}

	//加载会员申请级别
	private void loadMemberBands() {
		AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
			@Override
			protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {

				return memberWebService.doGetMemberBand();
			}

			@Override
			protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					// Bands are read from content.MemberBands. A null list leaves memberBand null,
					// so the band row stays inert.
					memberBandsList = result.getResponseObjectList(MemberBands.class, "content.MemberBands");
					if (memberBandsList != null) {
						memberBand = new String[memberBandsList.size()];
						for (int i = 0; i < memberBandsList.size(); i++) {
							// Names are copied in list order, which keeps the two structures
							// parallel for toJson.
							memberBand[i] = memberBandsList.get(i).getMemberBandName();
						}
					}
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
				}
			}
		};
		task.execute();
	}

	//加载银行列表
	private void loadBanks() {
		AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
			@Override
			protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
				return memberWebService.doGetBanks();
			}

			@Override
			protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					// Bank names are the Value of each dictionary entry. Only the shown text is
					// sent later, never an index.
					List<Dictionarys> dictionarysList = result.getResponseObjectList(Dictionarys.class, "content.Dictionarys");
					if (dictionarysList != null) {
						banks = new String[dictionarysList.size()];
						for (int i = 0; i < dictionarysList.size(); i++) {
							banks[i] = dictionarysList.get(i).getValue();
						}
					}
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
				}
				// Runs on both success and failure, so the intent prefill and order products load
				// even without banks.
				initIntent();
				initProduct();
			}
		};
		task.execute();
	}

	//加载安置位置
	private void loadUserType() {
		AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {

			@Override
			protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
				return memberWebService.doGetUserNodeType();
			}

			@Override
			protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
				super.onPostExecute(result);
				if (result.isSuccess()) {
					userNodeTypes = result.getResponseObjectList(UserNodeTypes.class, "content.UserNodeTypes");
					if (userNodeTypes != null) {
						userType = new String[userNodeTypes.size()];
						for (int i = 0; i < userNodeTypes.size(); i++) {
							userType[i] = userNodeTypes.get(i).getUserNodeTypeName();
						}
						// Called only after a non-null placement list exists, because initNodeMap
						// indexes userType.
						initNodeMap();
					}
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
				}
			}
		};
		task.execute();
	}

	//是否能激活
	private void loadIsCanActivate() {
		AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
			@Override
			protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
				return memberWebService.doIsCanActivate();
			}

			@Override
			protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
				super.onPostExecute(result);
				// Chooses the default payer. When activation is allowed, the field is locked and
				// filled with the logged-in member code. Otherwise it stays editable and starts
				// with the stored shop code.
				if (result.isSuccess()) {
					JSONObject responseJSONObject = result.getResponseJSONObject();
					try {
						String iscanactivate = responseJSONObject.getString("iscanactivate");
						// parseBoolean is true only for the text true, ignoring case; anything
						// else, including an empty value, counts as false.
						boolean canActivate = Boolean.parseBoolean(iscanactivate);
						//初始化报单中心
						if (PayerMemberCode.getText().toString().trim().length() == 0) {
							if (canActivate) {
								PayerMemberCode.setEnabled(false);
								PayerMemberCode.setText("MEMBER_CODE");
								PayerMemberCode.setText(SharedPreferencesHelper.read(RecommendNewMembersActivity.this, "MEMBER_CODE", ""));
							} else {
								PayerMemberCode.setEnabled(true);
								PayerMemberCode.setText(SharedPreferencesHelper.read(RecommendNewMembersActivity.this, "SHOP_CODE", ""));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
				}
			}
		};

		task.execute();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Receives the results of the region and product pickers when they start this activity
		// again. setIntent keeps getIntent in step with the newest intent.
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getStringExtra("Province") != null) {
			sProvince = intent.getStringExtra("Province");
			sCity = intent.getStringExtra("City");
			sCounty = intent.getStringExtra("County");
			if (sCounty == null) {
				sCounty = "";
			}
			// Province and City are expected together. The label updates only when both are
			// non-empty, and a missing County becomes empty.
			if (sProvince.length() != 0 && sCity.length() != 0) {
				tv_select_address.setText(sProvince + sCity + sCounty);
			}
		}
		if (intent.getStringExtra("id") != null) {
			// A product pick replaces the whole map with that one product. For example, id P1 with
			// no count extra stores P1 with quantity 1.
			clearMapProduct();
			String id = intent.getStringExtra("id");
			int count = intent.getIntExtra("count", 1);
			inputCount(id, count);
		}
	}

	//保存
	@OnClick(R.id.Save)
	public void toSave() {
		// Nothing is sent unless Validation passes. On success the helper shows the message and
		// moves to the member list, finishing this screen. On failure the message is shown and the
		// form stays.
		if (Validation()) {
			AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {

				@Override
				protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
					MemberWebService memberWebService = new MemberWebService();
					return memberWebService.doSaveMemberAndOrder(toJson());
				}

				@Override
				protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
					super.onPostExecute(result);
					if (result.isSuccess()) {
						DialogHelper.alertIntentToActivityFinish(RecommendNewMembersActivity.this, result.getMessage(), RecommendNewMemberListActivity.class);
					} else {
						DialogHelper.alert(RecommendNewMembersActivity.this, result.getMessage());
					}
				}
			};
			task.execute();
		}
	}

	//转换成json
	private JSONObject toJson() {
		// Builds {Member:{...}, Order:{OrderId, MemberId, ProductInfoModels:[...]}}. A
		// JSONException is only printed, so the object may be partly filled.
		JSONObject jsonObject = new JSONObject();
		JSONObject object = new JSONObject();
		JSONArray array;
		try {
			object.put("MemberId", MemberId);
			object.put("MemberCode", MemberCode.getText().toString().trim());
			object.put("PayerMemberCode", PayerMemberCode.getText().toString().trim());
			object.put("ShopCode", ShopCode.getText().toString().trim());
			object.put("RecommenderMemberCode", RecommenderMemberCode.getText().toString().trim());
			// Relies on Validation having rejected -1 and on memberBandsList sharing memberBand's
			// order. The band code is sent, not its name.
			object.put("MemberBand", memberBandsList.get(selectMemberBand).getMemberBand());
			object.put("FullName", FullName.getText().toString().trim());

			object.put("IDCard", IDCard.getText().toString().trim());
			object.put("IDCardName", IDCardName.getText().toString().trim());
			object.put("MobilePhone", MobilePhone.getText().toString().trim());
			object.put("BirthDate", BirthDate.getText().toString().trim());
			object.put("Gender", Gender.getText().toString().trim());

			object.put("NodeMemberCode", NodeMemberCode.getText().toString().trim());
			// Same index rule as the band: the placement code is taken from the list element at
			// the picked index.
			object.put("UserNodeType", userNodeTypes.get(selectUserNodeTypeName).getUserNodeType());
			// Address parts may be null when they come from an existing member; they are sent as
			// empty strings.
			if (sProvince == null) {
				sProvince = "";
			}
			if (sCity == null) {
				sCity = "";
			}
			if (sCounty == null) {
				sCounty = "";
			}
			object.put("Province", sProvince);
			object.put("City", sCity);
			object.put("County", sCounty);

			object.put("Address", Address.getText().toString());
			object.put("Province", sProvince);
			object.put("BankName", BankName.getText().toString());
			object.put("BankBranchName", BankBranchName.getText().toString());
			object.put("BankAccountNumber", BankAccountNumber.getText().toString().trim());
			jsonObject.put("Member", object);

			JSONObject orderObject = new JSONObject();
			orderObject.put("OrderId", OrderId);
			orderObject.put("MemberId", MemberId);
			// Adds one entry per map key in insertion order, with DetailId always empty. For
			// example, {A:2, B:1} gives two entries with Qty 2 and Qty 1.
			array = new JSONArray();
			String[] ids = getMapKey();
			for (int i = 0; i < ids.length; i++) {
				JSONObject o = new JSONObject();
				o.put("Qty", getValue(ids[i]));
				o.put("DetailId", "");
				o.put("ProductCode", ids[i]);
				array.put(o);
			}
			orderObject.put("ProductInfoModels", array);
			jsonObject.put("Order", orderObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Increments a product's quantity and starts new codes at 1, so adding A twice gives A with
	 * quantity 2.
	 */
	public void add(String productId) {
		if (map_products.containsKey(productId)) {
			int i = map_products.get(productId);
			map_products.put(productId, i + 1);
		} else {
			map_products.put(productId, 1);
		}
	}

	/**
	 * Returns the keys in insertion order. An empty map returns the shared empty Id array itself.
	 */
	public String[] getMapKey() {
		return map_products.keySet().toArray(Id);
	}

	/**
	 * Returns 0 for codes not in the map, so loadProducts shows unknown products with a count of
	 * zero.
	 */
	public int getValue(String key) {
		if (map_products.containsKey(key)) {
			return map_products.get(key);
		} else {
			return 0;
		}

	}

	public void remove(String id) {
		map_products.remove(id);
	}

	/**
	 * Decrements down to 1, and a quantity of 1 is left unchanged. The code must be present,
	 * because the unboxed get needs a value.
	 */
	public void sub(String id) {
		int i = map_products.get(id);
		if (i > 1) {
			map_products.put(id, --i);
		}
	}

	/**
	 * A count of 0 or less leaves the map as it is, but the list is reloaded either way.
	 */
	public void inputCount(String id, int count) {
		if (count > 0) {
			map_products.put(id, count);
		}
		loadProducts();
	}

	/**
	 * Sum of all quantities; for example, {A:2, B:3} gives 5.
	 */
	public int getCount() {
		int count = 0;
		for (Integer i : map_products.values()) {
			count += i;
		}
		return count;
	}

	public void clearMapProduct() {
		map_products.clear();
	}

	//加载产品信息
	private void loadProducts() {
		// Shows a blocking spinner while details are fetched for every code in the map, then
		// rebuilds the adapter with each product's quantity from the map.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载产品信息中，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);

		AsyncTask<Void, Void, List<Products>> task = new AsyncTask<Void, Void, List<Products>>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog.show();
			}

			@Override
			protected List<Products> doInBackground(Void... params) {
				ProductWebService productWebService = new ProductWebService();

				// The keys are read when the background work starts, so they reflect the map at
				// that moment.
				String[] t = getMapKey();

				return productWebService.doGetProductList(t);
			}

			@Override
			protected void onPostExecute(List<Products> products) {
				super.onPostExecute(products);
				progressDialog.cancel();
				// null means the request failed. An empty result still replaces the list with an
				// empty adapter.
				if (products != null) {
					List<Products> proList = new ArrayList<>();
					for (Products p : products) {
						int count = getValue(p.getProductCode());
						p.setProductCount(count);
						proList.add(p);
					}
					RecommendProductsListAdapter adapter = new RecommendProductsListAdapter(proList, RecommendNewMembersActivity.this);
					listView.setAdapter(adapter);
				} else {
					DialogHelper.alert(RecommendNewMembersActivity.this, "加载产品信息失败！");
				}
			}
		};
		task.execute();
	}

	@SuppressWarnings("ResourceType")
	private void getLocation() {
		// 获取位置管理服务
		String serviceName = Context.LOCATION_SERVICE;
		LocationManager locationManager;
		locationManager = (LocationManager) this.getSystemService(serviceName);
		Criteria criteria = new Criteria();

		criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); //低功耗

		// Picks the best enabled provider for these criteria, which need not be GPS.
		String provider = locationManager.getBestProvider(criteria, true);//获取最佳定位方式

		Location location = locationManager.getLastKnownLocation(provider); // 获取最近一次已知位置
		updateToNewLocation(location);
	}

	//定位
	private void updateToNewLocation(Location location) {

		double latitude = 0, longitude = 0;
		if (location != null) {
			latitude = location.getLatitude(); // 纬度
			longitude = location.getLongitude(); // 经度
			Log.i("TAG", "维度：" + latitude + "\n经度" + longitude);

			// Reverse-geocodes the fix to a single address and fills province, city and county in
			// short form with administrative suffixes stripped.
			Geocoder geo = new Geocoder(this, Locale.getDefault());
			List<Address> adList = null;
			try {
				// An IOException leaves adList null, which is handled below as no address found.
				adList = geo.getFromLocation(latitude,longitude, 1);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Ethnic group names that are removed from longer city and county names, leaving the
			// place name.
			String[] nationals = {"蒙古族","回族","藏族","维吾尔族","苗族","彝族","壮族","布依族",
					"朝鲜族","满族","侗族","瑶族","白族","土家族","哈尼族","哈萨克族","傣族","黎族","傈僳族",
					"佤族","畲族","高山族","拉祜族","水族","东乡族","纳西族","景颇族","柯尔克孜族","土族",
					"达斡尔族","仫佬族","羌族","布朗族","撒拉族","毛南族","仡佬族","锡伯族","阿昌族","普米族",
					"塔吉克族","怒族","乌孜别克族","俄罗斯族","鄂温克族","德昂族","保安族","裕固族","京族",
					"塔塔尔族","独龙族","鄂伦春族","赫哲族","门巴族","珞巴族","基诺族"};
			if (adList != null && adList.size() > 0) {
				Address ad = adList.get(0);
				Log.i("TAG", ad.getAdminArea() + " " + ad.getLocality() + " " + ad.getSubLocality());
				// Skips the fill when an address was already set by the user or by an existing
				// member.
				if (sProvince.length() == 0) {
					String p;
					if (ad.getAdminArea() != null) {
						p = ad.getAdminArea();
						// Only the first matching suffix is removed; for example, 广东省 becomes 广东
						// and 北京市 becomes 北京.
						if (p.contains("维吾尔自治区")) {
							p = p.replace("维吾尔自治区", "");
						} else if (p.contains("壮族自治区")) {
							p = p.replace("壮族自治区", "");
						} else if (p.contains("回族自治区")) {
							p = p.replace("回族自治区", "");
						} else if (p.contains("市")) {
							p = p.replace("市", "");
						} else if (p.contains("省")) {
							p = p.replace("省", "");
						} else if (p.contains("特别行政区")) {
							p = p.replace("特别行政区", "");
						}
						sProvince = p;
					}

					String c;
					if (ad.getLocality() != null) {
						c = ad.getLocality();
						if (c.contains("自治县")) {
							c = c.replace("自治县", "");
						} else if (c.contains("自治区")) {
							c = c.replace("自治区", "");
						} else if (c.contains("自治州")) {
							c = c.replace("自治州", "");
						}

						// 市, 区 or 县 is dropped only from names longer than two characters. For
						// example, 广州市 becomes 广州, and a two-character name is kept whole.
						if (c.length() > 2) {
							if (c.contains("市")) {
								c = c.replace("市", "");
							} else if (c.contains("区")) {
								c = c.replace("区", "");
							} else if (c.contains("县")) {
								c = c.replace("县", "");
							}
						}

						// Names of four or more characters then lose any ethnic group name they
						// contain.
						if (c.length() >= 4) {
							for (int i = 0;i < nationals.length;i++){
								if (c.contains(nationals[i])) {
									c = c.replace(nationals[i], "");
								}
							}
						}
						sCity = c;
					}

					String s;
					if (ad.getSubLocality() != null) {
						s = ad.getSubLocality();

						if (s.contains("自治县")) {
							s = s.replace("自治县", "");
						} else if (s.contains("自治区")) {
							s = s.replace("自治区", "");
						} else if (s.contains("自治州")) {
							s = s.replace("自治州", "");
						}

						// County suffixes are stripped from two characters up, so 天河区 becomes 天河.
						// Ethnic names are removed only when the name is longer than four
						// characters.
						if (s.length() >= 2) {
							if (s.contains("市")) {
								s = s.replace("市", "");
							} else if (s.contains("区")) {
								s = s.replace("区", "");
							} else if (s.contains("县")) {
								s = s.replace("县", "");
							}
						}

						if (s.length() > 4) {
							for (int i = 0;i < nationals.length;i++){
								if (s.contains(nationals[i])) {
									s = s.replace(nationals[i], "");
								}
							}
						}
						sCounty = s;
					}
					// The label shows the three parts joined with no separator.
					tv_select_address.setText(sProvince + sCity + sCounty);
				}
			} else {
				Log.i("TAG", "没有查到地址信息!");
			}
		} else {
			Log.i("TAG", "获取位置信息失败!");
		}
	}
}
