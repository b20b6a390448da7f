/*
 * Hosts the main screen, where a radio group of four tab buttons swaps fragments inside one
 * container. Each fragment is kept once added; fragments are only hidden and shown, and are found
 * again by tag. Other screens steer it through onNewIntent extras, which route through a small
 * background task that clicks the matching tab button and so reaches the group's change listener.
 * On start it checks the saved member code against the server and may open the second-password
 * screen. Leaving through back clears that member code and ends the process.
 */
package com.talvotra.xkr.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.fragment.CartFragment;
import com.talvotra.xkr.app.fragment.ClassificationFragment;
import com.talvotra.xkr.app.fragment.FirstFragment;
import com.talvotra.xkr.app.fragment.LoginFragment;
import com.talvotra.xkr.app.fragment.MineFragment;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.QAWebService;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Tags under which fragments are added and found again. The information tag holds the
     * LoginFragment shown on tab 4 when no one is signed in.
     */
    public static final String fragmentFirstTag = "fragmentFirst";
    public static final String fragmentClassficationTag = "fragmentClassfication";
    public static final String fragmentInformationTag = "fragmentInformation";
    public static final String fragmentCartTag = "fragmentCart";
    public static final String fragmentMineTag = "fragmentMine";


    @Bind(R.id.rb_first)
    RadioButton rb_first;
    @Bind(R.id.rb_classification)
    RadioButton rb_classification;
    @Bind(R.id.rb_cart)
    RadioButton rb_cart;
    @Bind(R.id.rb_mine)
    RadioButton rb_mine;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * Reassigned from the FragmentManager on every doShowFragment call, so these fields hold only
     * the latest lookup or newly created fragment.
     */
    Fragment fragmentFirst = null;
    Fragment fragmentClassfication = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // 检测是否设置了二级密码，如果设置了，则显示输入密码页面
        String memberCode =  SharedPreferencesHelper.read(this, "MEMBER_CODE", "");
        // The check runs in the background without holding up the tab setup below; an empty member
        // code skips it.
        isSettingPwdProtect(memberCode);


        //开启事务
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Only the Mine fragment is placed at start. Finding it by tag after a recreation shows
        // the existing one instead of adding a duplicate.
        Fragment fragmentMine = fm.findFragmentByTag(fragmentMineTag);
        if (fragmentMine == null){
            fragmentMine = MineFragment.newInstance();
            ft.add(R.id.layout_content,fragmentMine,fragmentMineTag);
        }else {
            ft.show(fragmentMine);
        }

        //提交事务
        ft.commit();



        //点击4个按钮监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab numbers 1 to 4 map to the first, classification, cart and mine buttons, the
                // same numbering jumpFragment and UpdateStatusTask use.
                switch (checkedId) {
                    case R.id.rb_first:
                        doShowFragment(1);
                        break;
                    case R.id.rb_classification:
                        doShowFragment(2);
                        break;
                    case R.id.rb_cart:
                        doShowFragment(3);
                        break;
                    case R.id.rb_mine:
                        doShowFragment(4);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Hides every fragment present under the five tags, then shows or adds the one for the chosen
     * tab, all in one transaction. A number outside 1 to 4 leaves every fragment hidden.
     */
    public void doShowFragment(int which) {


        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        fragmentFirst = fm.findFragmentByTag(fragmentFirstTag);
        fragmentClassfication = fm.findFragmentByTag(fragmentClassficationTag);
        Fragment fragmentInformation = fm.findFragmentByTag(fragmentInformationTag);
        CartFragment fragmentCart = (CartFragment) fm.findFragmentByTag(fragmentCartTag);
        MineFragment fragmentMine = (MineFragment) fm.findFragmentByTag(fragmentMineTag);

        //隐藏所有fragment
        if (fragmentFirst != null) {
            ft.hide(fragmentFirst);
        }

        if (fragmentClassfication != null) {
            ft.hide(fragmentClassfication);
        }

        if (fragmentCart != null) {
            ft.hide(fragmentCart);
        }

        if (fragmentMine != null) {
            ft.hide(fragmentMine);
        }

        if (fragmentInformation != null) {
            ft.hide(fragmentInformation);
        }


        //显示想显示的fragment
        switch (which) {
            case 1:
                if (fragmentFirst == null) {
                    fragmentFirst = FirstFragment.newInstance();
                    ft.add(R.id.layout_content, fragmentFirst, fragmentFirstTag);
                } else {
                    ft.show(fragmentFirst);
                }
                break;
            case 2:
                if (fragmentClassfication == null) {
                    fragmentClassfication = ClassificationFragment.newInstance();
                    ft.add(R.id.layout_content, fragmentClassfication, fragmentClassficationTag);
                } else {
                    ft.show(fragmentClassfication);
                }
                break;
            case 3:
                if (fragmentCart == null) {
                    fragmentCart = CartFragment.newInstance();
                    ft.add(R.id.layout_content, fragmentCart, fragmentCartTag);
                } else {
                    ft.show(fragmentCart);
                }
                break;
            case 4:
                // Tab 4 depends on the sign-in state from Rest. Signed out shows the LoginFragment
                // under the information tag; signed in shows the MineFragment. Both may sit in the
                // container, and the hide step above keeps only one visible.
                if (!Rest.getInstance().isSignIn()) {
                    if (fragmentInformation == null) {
                        ft.add(R.id.layout_content, LoginFragment.newInstance(), fragmentInformationTag);
                    } else {
                        ft.show(fragmentInformation);
                    }
                } else if (fragmentMine == null) {
                    fragmentMine = MineFragment.newInstance();
                    ft.add(R.id.layout_content, fragmentMine, fragmentMineTag);
                } else {
                    ft.show(fragmentMine);
                }
                break;
            default:
                break;

        }

        //提交事务
        ft.commit();
    }


    /**
     * 4大fragment之间跳转的方法
     */
    public void jumpFragment(int which) {


        // Hands the tab number to UpdateStatusTask instead of swapping fragments here. The task's
        // onPostExecute clicks the matching button on the UI thread, and numbers outside 1 to 4
        // start no task.
        switch (which) {
            case 1:
                new UpdateStatusTask().execute(1);
                break;
            case 2:
                new UpdateStatusTask().execute(2);
                break;
            case 3:
                new UpdateStatusTask().execute(3);
                break;
            case 4:
                new UpdateStatusTask().execute(4);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);

        boolean isShowLogin = intent.getBooleanExtra("isShowLogin", false);
        boolean isProductList = intent.getBooleanExtra("productListTo", false);
        boolean isProductToCart = intent.getBooleanExtra("productToCart", false);

        // doShowFragment(4) is also called directly because clicking an already checked radio
        // button raises no change event. The three extras are tested independently, so several set
        // together trigger several jumps.
        if (isShowLogin == true) {
            jumpFragment(4);
            doShowFragment(4);
        }

        if (isProductList == true) {
            jumpFragment(1);
        }

        if (isProductToCart == true) {
            jumpFragment(3);
        }
    }


    /**
     * Passes its tab number unchanged through the background thread, so the button click lands on
     * the UI thread only after the current work, such as onNewIntent, has returned.
     */
    private class UpdateStatusTask extends AsyncTask<Integer, Void, Integer> {

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * This will normally run on a background thread. But to better
         * support testing frameworks, it is recommended that this also tolerates
         * direct execution on the foreground thread, as part of the {@link #execute} call.
         * <p/>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param params The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected Integer doInBackground(Integer... params) {
            return params[0];
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.
         * To better support testing frameworks, it is recommended that this be
         * written to tolerate direct execution as part of the execute() call.
         * The default version does nothing.</p>
         *
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param integer The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // performClick checks the button, which fires the group's listener and thus
            // doShowFragment with the same number.
            if (integer == 1) {
                rb_first.performClick();
            } else if (integer == 2) {
                rb_classification.performClick();
            } else if (integer == 3) {
                rb_cart.performClick();
            } else if (integer == 4) {
                rb_mine.performClick();
            }


        }
    }


    /**
     * Set by the first back press and cleared by a timer one second later; volatile because the
     * timer thread writes it.
     */
    private volatile boolean backPressedOnce;

    /**
     * 按下返回键监听
     */
    @Override
    public void onBackPressed() {
        // Clears the saved member code so the next MainActivity start skips the second-password
        // check, then ends the process.
        super.onBackPressed();
        SharedPreferencesHelper.write(this, "MEMBER_CODE", "");
        finish();
        System.exit(0);
    }


    /**
     * 按下返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit2Click();
            default:
                break;
        }
        return false;

    }

    private void exit2Click() {

        // The first press only warns. A second press 600 ms later exits, but one after 1200 ms
        // counts as a new first press.
        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                    // Cancelling the timer ends its thread after the single run.
                    timer.cancel();
                }
            }, 1000L);
        } else {
             SharedPreferencesHelper.write(this, "MEMBER_CODE", "");
             finish();
             System.exit(0);
        }
    }


    /**
     * 判断是否设置了二级密码
     * @param memberCode
     * result.getResult()==1为有
     */
    private void isSettingPwdProtect(final String memberCode) {

        // Runs only when a login saved a member code. A result code of 1 opens
        // SettingEncryptedActivity; any other code leaves the main screen as it is.
        if (memberCode.length()  != 0){
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Result doInBackground(Void... params) {

                    QAWebService qaWebService = new QAWebService();
                    return qaWebService.doGetQuestion(memberCode);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);

                    Integer resultCode = result.getResult();
                    if (resultCode == 1){
                            Intent intent = new Intent(MainActivity.this, SettingEncryptedActivity.class);
                            startActivity(intent);
                        }
                }
            };
            task.execute();
        }

    }


}
