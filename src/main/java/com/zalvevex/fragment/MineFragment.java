/*
 * Shows the account page: the login state, the VIP status and entry rows to other screens, with
 * every click handled by one listener. refreshUserState rereads CacheUtils on each resume and when
 * the login, logout or account-deletion dialogs report back, so the header, labels and buttons
 * follow the cached login. VIP status is judged by CacheUtils.canUse(FeatureEnum.BEIDOU).
 */
package com.zalvevex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalvevex.R;
import com.zalvevex.activity.AboutActivity;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.activity.FeedbackActivity;
import com.zalvevex.activity.PayActivity;
import com.zalvevex.activity.PrivacyActivity;
import com.zalvevex.activity.SettingActivity;
import com.zalvevex.activity.ShareActivity;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentMineBinding;
import com.zalvevex.dialog.LoginDialog;
import com.zalvevex.dialog.LogoutDialog;
import com.zalvevex.dialog.MessageDialog;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.FeatureEnum;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {


  @Override
  protected void initView() {
    // Every row shares this fragment as its listener; onClick tells them apart by view id.
    viewBinding.tvExit.setOnClickListener(this);
    viewBinding.tvLogout.setOnClickListener(this);
    viewBinding.llUserInfoContainer.setOnClickListener(this);
    viewBinding.tvBuyVip.setOnClickListener(this);
    viewBinding.tvFavorite.setOnClickListener(this);
    viewBinding.tvAboutSystem.setOnClickListener(this);
    viewBinding.tvUserAgreement.setOnClickListener(this);
    viewBinding.tvPrivacy.setOnClickListener(this);
    viewBinding.tvFeedback.setOnClickListener(this);
    viewBinding.tvShare.setOnClickListener(this);
    viewBinding.tvSetting.setOnClickListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshing on each resume picks up state changed on other screens, e.g. after returning from
    // PayActivity.
    refreshUserState();
  }

  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (R.id.tvFavorite == id) {
      startActivity(new Intent(requireActivity(), FavoriteActivity.class));
    } else if (R.id.tvAboutSystem == id) {
      startActivity(new Intent(requireActivity(), AboutActivity.class));
    } else if (R.id.tvUserAgreement == id) {
      PrivacyActivity.startIntent(requireActivity(), PrivacyActivity.USER_AGREEMENT);
    } else if (R.id.tvPrivacy == id) {
      PrivacyActivity.startIntent(requireActivity(), PrivacyActivity.PROTOCOL);
    } else if (R.id.tvFeedback == id) {
      startActivity(new Intent(requireActivity(), FeedbackActivity.class));
    } else if (R.id.tvShare == id) {
      startActivity(new Intent(requireActivity(), ShareActivity.class));
    } else if (R.id.tvBuyVip == id) {
      // A logged-out user first confirms a message dialog, then logs in through LoginDialog, whose
      // callback decides between the toast and the pay screen.
      if (!CacheUtils.isLogin()) {
        new MessageDialog(requireActivity())
          .setMessage("当前还未登录，请先登录")
          .setPositiveText("去登录")
          .setNegativeText("暂不")
          .setButtonListener(
            new MessageDialog.ButtonListener() {
              @Override
              public void onConfirm() {
                // this::onLoginForVip refers to the anonymous listener's own private method, not
                // to the fragment.
                new LoginDialog(requireActivity()).setLoginListener(this::onLoginForVip).show();
              }

              private void onLoginForVip() {
                refreshUserState();
                // Same decision as the logged-in branch: a user who can already use the feature
                // gets a toast saying they are already VIP, and any other user is sent to
                // PayActivity.
                if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                  Toast.makeText(requireActivity(), "当前已是VIP会员", Toast.LENGTH_SHORT).show();
                } else {
                  startActivity(new Intent(requireActivity(), PayActivity.class));
                }
              }

              @Override
              public void onCancel() {
              }
            })
          .show();
      } else {
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
          Toast.makeText(requireActivity(), "当前已是VIP会员", Toast.LENGTH_SHORT).show();
        } else {
          startActivity(new Intent(requireActivity(), PayActivity.class));
        }
      }
    } else if (R.id.llUserInfoContainer == id) {
      // Does nothing when logged in; refreshUserState also disables this container in that state.
      if (!CacheUtils.isLogin()) {
        new LoginDialog(requireActivity()).setLoginListener(this::refreshUserState).show();
      }
    } else if (R.id.tvExit == id) {
      new MessageDialog(requireActivity())
        .setMessage("是否退出当前登录")
        .setPositiveText("退出")
        .setNegativeText("取消")
        .setButtonListener(
          new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
              // Clears the cached login, then redraws the page as logged out.
              CacheUtils.exitLogin();
              refreshUserState();
            }

            @Override
            public void onCancel() {
            }
          })
        .show();
    } else if (R.id.tvLogout == id) {
      new MessageDialog(requireActivity())
        .setTitle("提示")
        .setMessage("是否确定注销该账号？\n注销后将会清除该账号所有数据！")
        .setPositiveText("确定")
        .setNegativeText("取消")
        .setButtonListener(new MessageDialog.ButtonListener() {
          @Override
          public void onConfirm() {
            // Confirming opens LogoutDialog as a second step; the page is refreshed only when that
            // dialog's listener fires.
            new LogoutDialog(requireActivity()).setLogoutListener(this::onLogoutConfirmed).show();
          }

          private void onLogoutConfirmed() {
            refreshUserState();
          }

          @Override
          public void onCancel() {
          }
        })
        .show();
    } else if (R.id.tvSetting == id) {
      startActivity(new Intent(requireActivity(), SettingActivity.class));
    }
  }

  private void refreshUserState() {
    // Dialog listeners also call this outside onResume, so it returns early when there is no
    // binding.
    if (viewBinding == null) {
      return;
    }
    viewBinding.ivHead.setImageResource(
      CacheUtils.isLogin() ? R.mipmap.mine_head_s : R.mipmap.mine_head);
    viewBinding.tvLogout.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
    // Shows one of three labels: VIP user or ordinary user when logged in, and a login prompt
    // otherwise.
    viewBinding.tvUserType.setText(
      CacheUtils.isLogin() ? (CacheUtils.canUse(FeatureEnum.BEIDOU) ? "VIP用户" : "普通用户") : "去登录");
    viewBinding.tvUsername.setText(
      !CacheUtils.isLogin() ? "你还未登录" : CacheUtils.getUserPassword().getUserName() + "");
    // The buy button appears only when payment is required and the feature is not yet usable.
    viewBinding.tvBuyVip.setVisibility(
      CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU) ? View.VISIBLE : View.GONE);
    // Disabled while logged in, so tapping the header cannot open the login dialog again.
    viewBinding.llUserInfoContainer.setEnabled(!CacheUtils.isLogin());
    viewBinding.tvExit.setVisibility(!CacheUtils.isLogin() ? View.GONE : View.VISIBLE);
  }

  @Override
  public int layoutId() {
    return R.layout.fragment_mine;
  }
}
