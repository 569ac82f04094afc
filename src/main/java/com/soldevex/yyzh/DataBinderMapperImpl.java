/*
 * Turns Android layout resource ids and root-view tags into binding objects for this app's
 * data-binding layouts, and answers the reverse lookups the data binding library asks of a mapper.
 * A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 50.
 * getDataBinder switches on that number, checks that the root view's tag is the one string
 * expected for that layout, and builds the matching BindingImpl. getLayoutId goes the other way,
 * from tag string back to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. All tables are filled in static initializers and only read
 * afterwards, and collectDependencies hands back one more mapper from the library's base adapters
 * package.
 */
package com.soldevex.yyzh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.databinding.ActicityEditTextBindingImpl;
import com.soldevex.yyzh.databinding.ActicityTransAsrBindingImpl;
import com.soldevex.yyzh.databinding.ActicityTransResultBindingImpl;
import com.soldevex.yyzh.databinding.ActicityTransTextBindingImpl;
import com.soldevex.yyzh.databinding.ActivityFeckbackAnwerDetailBindingImpl;
import com.soldevex.yyzh.databinding.ActivityFeckbackBindingImpl;
import com.soldevex.yyzh.databinding.ActivityFeckbackDetailBindingImpl;
import com.soldevex.yyzh.databinding.ActivityForgetPwdBindingImpl;
import com.soldevex.yyzh.databinding.ActivityGuideBindingImpl;
import com.soldevex.yyzh.databinding.ActivityHelpBindingImpl;
import com.soldevex.yyzh.databinding.ActivityLoginBindingImpl;
import com.soldevex.yyzh.databinding.ActivityMainBindingImpl;
import com.soldevex.yyzh.databinding.ActivityMessageBindingImpl;
import com.soldevex.yyzh.databinding.ActivityMp3UpBindingImpl;
import com.soldevex.yyzh.databinding.ActivityMp3UrlBindingImpl;
import com.soldevex.yyzh.databinding.ActivityMusicListBindingImpl;
import com.soldevex.yyzh.databinding.ActivityPhoneLoginBindingImpl;
import com.soldevex.yyzh.databinding.ActivityProblemDetailBindingImpl;
import com.soldevex.yyzh.databinding.ActivityPwdLoginBindingImpl;
import com.soldevex.yyzh.databinding.ActivityRecordBindingImpl;
import com.soldevex.yyzh.databinding.ActivityRegisterBindingImpl;
import com.soldevex.yyzh.databinding.ActivitySettingBindingImpl;
import com.soldevex.yyzh.databinding.ActivityShareUrlBindingImpl;
import com.soldevex.yyzh.databinding.ActivitySpeechRecognizerBindingImpl;
import com.soldevex.yyzh.databinding.ActivitySpeechRecognizersBindingImpl;
import com.soldevex.yyzh.databinding.ActivitySpeechTranscriberBindingImpl;
import com.soldevex.yyzh.databinding.ActivitySplashBindingImpl;
import com.soldevex.yyzh.databinding.ActivityUpVipBindingImpl;
import com.soldevex.yyzh.databinding.ActivityWebviewBindingImpl;
import com.soldevex.yyzh.databinding.BotNavItemBindingImpl;
import com.soldevex.yyzh.databinding.BuyVipItemBindingImpl;
import com.soldevex.yyzh.databinding.DailogShareAppBindingImpl;
import com.soldevex.yyzh.databinding.DailogShareBindingImpl;
import com.soldevex.yyzh.databinding.DialogChooseYzBindingImpl;
import com.soldevex.yyzh.databinding.DialogConfirmBindingImpl;
import com.soldevex.yyzh.databinding.DialogConfirmXyBindingImpl;
import com.soldevex.yyzh.databinding.DialogInputBindingImpl;
import com.soldevex.yyzh.databinding.DialogPictureBindingImpl;
import com.soldevex.yyzh.databinding.FeckAnswerItemBindingImpl;
import com.soldevex.yyzh.databinding.FeckbackItemBindingImpl;
import com.soldevex.yyzh.databinding.FileItemBindingImpl;
import com.soldevex.yyzh.databinding.FileItemSelectBindingImpl;
import com.soldevex.yyzh.databinding.FragmentFileBindingImpl;
import com.soldevex.yyzh.databinding.FragmentHomeBindingImpl;
import com.soldevex.yyzh.databinding.FragmentMeBindingImpl;
import com.soldevex.yyzh.databinding.HelpItemBindingImpl;
import com.soldevex.yyzh.databinding.MessageItemBindingImpl;
import com.soldevex.yyzh.databinding.MyFileItemBindingImpl;
import com.soldevex.yyzh.databinding.RecordItemBindingImpl;
import com.soldevex.yyzh.databinding.SelectPicItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 50 layouts appears in four places that must stay in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means changing all four, or lookups for it
 * return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 stays free to mean that a layout id is not one of these. The numbers only need to
   * be distinct and positive; here they follow the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTICITYEDITTEXT = 1;

  private static final int LAYOUT_ACTICITYTRANSASR = 2;

  private static final int LAYOUT_ACTICITYTRANSRESULT = 3;

  private static final int LAYOUT_ACTICITYTRANSTEXT = 4;

  private static final int LAYOUT_ACTIVITYFECKBACK = 5;

  private static final int LAYOUT_ACTIVITYFECKBACKANWERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFECKBACKDETAIL = 7;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMESSAGE = 13;

  private static final int LAYOUT_ACTIVITYMP3UP = 14;

  private static final int LAYOUT_ACTIVITYMP3URL = 15;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 16;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 17;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPWDLOGIN = 19;

  private static final int LAYOUT_ACTIVITYRECORD = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSHAREURL = 23;

  private static final int LAYOUT_ACTIVITYSPEECHRECOGNIZER = 24;

  private static final int LAYOUT_ACTIVITYSPEECHRECOGNIZERS = 25;

  private static final int LAYOUT_ACTIVITYSPEECHTRANSCRIBER = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYUPVIP = 28;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  private static final int LAYOUT_BOTNAVITEM = 30;

  private static final int LAYOUT_BUYVIPITEM = 31;

  private static final int LAYOUT_DAILOGSHARE = 32;

  private static final int LAYOUT_DAILOGSHAREAPP = 33;

  private static final int LAYOUT_DIALOGCHOOSEYZ = 34;

  private static final int LAYOUT_DIALOGCONFIRM = 35;

  private static final int LAYOUT_DIALOGCONFIRMXY = 36;

  private static final int LAYOUT_DIALOGINPUT = 37;

  private static final int LAYOUT_DIALOGPICTURE = 38;

  private static final int LAYOUT_FECKANSWERITEM = 39;

  private static final int LAYOUT_FECKBACKITEM = 40;

  private static final int LAYOUT_FILEITEM = 41;

  private static final int LAYOUT_FILEITEMSELECT = 42;

  private static final int LAYOUT_FRAGMENTFILE = 43;

  private static final int LAYOUT_FRAGMENTHOME = 44;

  private static final int LAYOUT_FRAGMENTME = 45;

  private static final int LAYOUT_HELPITEM = 46;

  private static final int LAYOUT_MESSAGEITEM = 47;

  private static final int LAYOUT_MYFILEITEM = 48;

  private static final int LAYOUT_RECORDITEM = 49;

  /**
   * 50 is the highest local number and equals the count of layouts, the same count used as the
   * starting capacity of both lookup tables.
   */
  private static final int LAYOUT_SELECTPICITEM = 50;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; 50 is only a
   * starting capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs a resource id with its local number; a second put for the same resource id
    // would replace the first, so every layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_edit_text, LAYOUT_ACTICITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_trans_asr, LAYOUT_ACTICITYTRANSASR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_trans_result, LAYOUT_ACTICITYTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_trans_text, LAYOUT_ACTICITYTRANSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feckback, LAYOUT_ACTIVITYFECKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feckback_anwer_detail, LAYOUT_ACTIVITYFECKBACKANWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feckback_detail, LAYOUT_ACTIVITYFECKBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mp3_up, LAYOUT_ACTIVITYMP3UP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mp3_url, LAYOUT_ACTIVITYMP3URL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_login, LAYOUT_ACTIVITYPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_url, LAYOUT_ACTIVITYSHAREURL);
    // These two names differ only by a trailing s, yet they are separate layouts with separate
    // numbers, 24 and 25, and separate binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_recognizer, LAYOUT_ACTIVITYSPEECHRECOGNIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_recognizers, LAYOUT_ACTIVITYSPEECHRECOGNIZERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_transcriber, LAYOUT_ACTIVITYSPEECHTRANSCRIBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_vip, LAYOUT_ACTIVITYUPVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bot_nav_item, LAYOUT_BOTNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_vip_item, LAYOUT_BUYVIPITEM);
    // dailog_share and dailog_share_app are likewise two separate layouts, with local numbers 32
    // and 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_share, LAYOUT_DAILOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_share_app, LAYOUT_DAILOGSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_yz, LAYOUT_DIALOGCHOOSEYZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_xy, LAYOUT_DIALOGCONFIRMXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture, LAYOUT_DIALOGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feck_answer_item, LAYOUT_FECKANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feckback_item, LAYOUT_FECKBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item, LAYOUT_FILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item_select, LAYOUT_FILEITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item, LAYOUT_HELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_file_item, LAYOUT_MYFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_item, LAYOUT_RECORDITEM);
    // The last entry takes local number 50, so the table holds the numbers 1 through 50 with no
    // gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_pic_item, LAYOUT_SELECTPICITEM);
  }

  /**
   * Builds the binding for one inflated root view: the layout id picks the case, the root view's
   * tag confirms it, and the result is a new BindingImpl constructed over that view with the given
   * component. It returns null for any layout id outside the table; for a known layout it either
   * returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, for example the id of any layout not listed
    // above, and the method then goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged root view fails here for every known
      // layout, whatever its number.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException instead of returning null, so the caller sees the
      // failure rather than getting a null binding back.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_main maps to 12, the case for 12 requires the tag
      // "layout/activity_main_0", and a match returns a new ActivityMainBindingImpl; any other tag
      // throws IllegalArgumentException naming the layout and the tag received. Every number from
      // 1 to 50 has a case that either returns or throws, so no positive number falls out of the
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTICITYEDITTEXT: {
          // The literal's equals is called rather than the tag's, so a tag that is not a String,
          // or a String with different text, simply fails the match and reaches the throw below.
          if ("layout/acticity_edit_text_0".equals(tag)) {
            return new ActicityEditTextBindingImpl(component, view);
          }
          // The message carries the tag actually found, which shows at once when a view from one
          // layout is passed together with another layout's id.
          throw new IllegalArgumentException("The tag for acticity_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTICITYTRANSASR: {
          if ("layout/acticity_trans_asr_0".equals(tag)) {
            return new ActicityTransAsrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acticity_trans_asr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTICITYTRANSRESULT: {
          if ("layout/acticity_trans_result_0".equals(tag)) {
            return new ActicityTransResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acticity_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTICITYTRANSTEXT: {
          if ("layout/acticity_trans_text_0".equals(tag)) {
            return new ActicityTransTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acticity_trans_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFECKBACK: {
          if ("layout/activity_feckback_0".equals(tag)) {
            return new ActivityFeckbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feckback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFECKBACKANWERDETAIL: {
          if ("layout/activity_feckback_anwer_detail_0".equals(tag)) {
            return new ActivityFeckbackAnwerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feckback_anwer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFECKBACKDETAIL: {
          if ("layout/activity_feckback_detail_0".equals(tag)) {
            return new ActivityFeckbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feckback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // activity_login, activity_phone_login and activity_pwd_login (numbers 11, 17 and 19) are
        // three separate layouts, each with its own tag and binding class.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMP3UP: {
          if ("layout/activity_mp3_up_0".equals(tag)) {
            return new ActivityMp3UpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mp3_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMP3URL: {
          if ("layout/activity_mp3_url_0".equals(tag)) {
            return new ActivityMp3UrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mp3_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
          if ("layout/activity_problem_detail_0".equals(tag)) {
            return new ActivityProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDLOGIN: {
          if ("layout/activity_pwd_login_0".equals(tag)) {
            return new ActivityPwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREURL: {
          if ("layout/activity_share_url_0".equals(tag)) {
            return new ActivityShareUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_url is invalid. Received: " + tag);
        }
        // The two speech recognizer cases differ only by the trailing s in the tag string; each
        // tag matches only its own case.
        case  LAYOUT_ACTIVITYSPEECHRECOGNIZER: {
          if ("layout/activity_speech_recognizer_0".equals(tag)) {
            return new ActivitySpeechRecognizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_recognizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEECHRECOGNIZERS: {
          if ("layout/activity_speech_recognizers_0".equals(tag)) {
            return new ActivitySpeechRecognizersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_recognizers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEECHTRANSCRIBER: {
          if ("layout/activity_speech_transcriber_0".equals(tag)) {
            return new ActivitySpeechTranscriberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_transcriber is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPVIP: {
          if ("layout/activity_up_vip_0".equals(tag)) {
            return new ActivityUpVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTNAVITEM: {
          if ("layout/bot_nav_item_0".equals(tag)) {
            return new BotNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bot_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYVIPITEM: {
          if ("layout/buy_vip_item_0".equals(tag)) {
            return new BuyVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_vip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGSHARE: {
          if ("layout/dailog_share_0".equals(tag)) {
            return new DailogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGSHAREAPP: {
          if ("layout/dailog_share_app_0".equals(tag)) {
            return new DailogShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEYZ: {
          if ("layout/dialog_choose_yz_0".equals(tag)) {
            return new DialogChooseYzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_yz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMXY: {
          if ("layout/dialog_confirm_xy_0".equals(tag)) {
            return new DialogConfirmXyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_xy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTURE: {
          if ("layout/dialog_picture_0".equals(tag)) {
            return new DialogPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FECKANSWERITEM: {
          if ("layout/feck_answer_item_0".equals(tag)) {
            return new FeckAnswerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feck_answer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FECKBACKITEM: {
          if ("layout/feckback_item_0".equals(tag)) {
            return new FeckbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feckback_item is invalid. Received: " + tag);
        }
        // file_item, file_item_select and my_file_item are likewise separate layouts, each matched
        // by its own exact tag string.
        case  LAYOUT_FILEITEM: {
          if ("layout/file_item_0".equals(tag)) {
            return new FileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEITEMSELECT: {
          if ("layout/file_item_select_0".equals(tag)) {
            return new FileItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILE: {
          if ("layout/fragment_file_0".equals(tag)) {
            return new FragmentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPITEM: {
          if ("layout/help_item_0".equals(tag)) {
            return new HelpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if ("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFILEITEM: {
          if ("layout/my_file_item_0".equals(tag)) {
            return new MyFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDITEM: {
          if ("layout/record_item_0".equals(tag)) {
            return new RecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_item is invalid. Received: " + tag);
        }
        // Last case, local number 50; a new layout needs its own case like this one, with its own
        // tag string and BindingImpl.
        case  LAYOUT_SELECTPICITEM: {
          if ("layout/select_pic_item_0".equals(tag)) {
            return new SelectPicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_pic_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case above returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. For a null or empty array it
   * returns null before any lookup. For a known layout it reads the first view's tag, throwing if
   * there is none, and then, as the switch holds no cases, returns null; an unknown layout id also
   * gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an id not in the table, skipping straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is looked at; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that gets past the tag check ends here with null, as does any unknown layout id.
    return null;
  }

  /**
   * Maps a root-view tag such as "layout/file_item_0" back to R.layout.file_item, returning 0 for
   * a null tag or a tag not in the table; it is the inverse of the tag checks in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is turned into 0 up front, the same value as the not-found result, without touching the
    // lookup table.
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup is an exact, case-sensitive string match, so "layout/File_item_0", or
    // "layout/file_item" without the trailing part, gives no entry and thus 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException; 0
    // works as the not-found value because Android resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a variable id: 0 gives "_all", 1 gives "listener", and any other
   * id gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one further mapper, from the library's base adapters package; the
   * list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is created fresh on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java runs its static block only when the class is first used, so this
   * name table is built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 is only a starting size; two entries are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys are the variable ids the bindings use, and each name must stay paired with its
      // id.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
    }
  }

  /**
   * Also a holder class, so its table is built on the first getLayoutId call. Its keys must be
   * exactly the strings the cases in getDataBinder compare the tag against, and its values the
   * same resource ids that key INTERNAL_LAYOUT_ID_LOOKUP, or a tag lookup and a binder lookup
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 50 entries, one per layout, in the same order as the LAYOUT_ numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key has the form "layout/" plus the resource name plus "_0", for example
      // "layout/acticity_edit_text_0" for R.layout.acticity_edit_text.
      sKeys.put("layout/acticity_edit_text_0", com.soldevex.yyzh.R.layout.acticity_edit_text);
      sKeys.put("layout/acticity_trans_asr_0", com.soldevex.yyzh.R.layout.acticity_trans_asr);
      sKeys.put("layout/acticity_trans_result_0", com.soldevex.yyzh.R.layout.acticity_trans_result);
      sKeys.put("layout/acticity_trans_text_0", com.soldevex.yyzh.R.layout.acticity_trans_text);
      sKeys.put("layout/activity_feckback_0", com.soldevex.yyzh.R.layout.activity_feckback);
      sKeys.put("layout/activity_feckback_anwer_detail_0", com.soldevex.yyzh.R.layout.activity_feckback_anwer_detail);
      sKeys.put("layout/activity_feckback_detail_0", com.soldevex.yyzh.R.layout.activity_feckback_detail);
      sKeys.put("layout/activity_forget_pwd_0", com.soldevex.yyzh.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_guide_0", com.soldevex.yyzh.R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", com.soldevex.yyzh.R.layout.activity_help);
      sKeys.put("layout/activity_login_0", com.soldevex.yyzh.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.soldevex.yyzh.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.soldevex.yyzh.R.layout.activity_message);
      sKeys.put("layout/activity_mp3_up_0", com.soldevex.yyzh.R.layout.activity_mp3_up);
      sKeys.put("layout/activity_mp3_url_0", com.soldevex.yyzh.R.layout.activity_mp3_url);
      sKeys.put("layout/activity_music_list_0", com.soldevex.yyzh.R.layout.activity_music_list);
      sKeys.put("layout/activity_phone_login_0", com.soldevex.yyzh.R.layout.activity_phone_login);
      sKeys.put("layout/activity_problem_detail_0", com.soldevex.yyzh.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_pwd_login_0", com.soldevex.yyzh.R.layout.activity_pwd_login);
      sKeys.put("layout/activity_record_0", com.soldevex.yyzh.R.layout.activity_record);
      sKeys.put("layout/activity_register_0", com.soldevex.yyzh.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.soldevex.yyzh.R.layout.activity_setting);
      sKeys.put("layout/activity_share_url_0", com.soldevex.yyzh.R.layout.activity_share_url);
      sKeys.put("layout/activity_speech_recognizer_0", com.soldevex.yyzh.R.layout.activity_speech_recognizer);
      sKeys.put("layout/activity_speech_recognizers_0", com.soldevex.yyzh.R.layout.activity_speech_recognizers);
      sKeys.put("layout/activity_speech_transcriber_0", com.soldevex.yyzh.R.layout.activity_speech_transcriber);
      sKeys.put("layout/activity_splash_0", com.soldevex.yyzh.R.layout.activity_splash);
      sKeys.put("layout/activity_up_vip_0", com.soldevex.yyzh.R.layout.activity_up_vip);
      sKeys.put("layout/activity_webview_0", com.soldevex.yyzh.R.layout.activity_webview);
      sKeys.put("layout/bot_nav_item_0", com.soldevex.yyzh.R.layout.bot_nav_item);
      sKeys.put("layout/buy_vip_item_0", com.soldevex.yyzh.R.layout.buy_vip_item);
      // The fully qualified R here and the plain R in the outer static block name the same class
      // in this package, so both tables hold the same ids.
      sKeys.put("layout/dailog_share_0", com.soldevex.yyzh.R.layout.dailog_share);
      sKeys.put("layout/dailog_share_app_0", com.soldevex.yyzh.R.layout.dailog_share_app);
      sKeys.put("layout/dialog_choose_yz_0", com.soldevex.yyzh.R.layout.dialog_choose_yz);
      sKeys.put("layout/dialog_confirm_0", com.soldevex.yyzh.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_xy_0", com.soldevex.yyzh.R.layout.dialog_confirm_xy);
      sKeys.put("layout/dialog_input_0", com.soldevex.yyzh.R.layout.dialog_input);
      sKeys.put("layout/dialog_picture_0", com.soldevex.yyzh.R.layout.dialog_picture);
      sKeys.put("layout/feck_answer_item_0", com.soldevex.yyzh.R.layout.feck_answer_item);
      sKeys.put("layout/feckback_item_0", com.soldevex.yyzh.R.layout.feckback_item);
      sKeys.put("layout/file_item_0", com.soldevex.yyzh.R.layout.file_item);
      sKeys.put("layout/file_item_select_0", com.soldevex.yyzh.R.layout.file_item_select);
      sKeys.put("layout/fragment_file_0", com.soldevex.yyzh.R.layout.fragment_file);
      sKeys.put("layout/fragment_home_0", com.soldevex.yyzh.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.soldevex.yyzh.R.layout.fragment_me);
      sKeys.put("layout/help_item_0", com.soldevex.yyzh.R.layout.help_item);
      sKeys.put("layout/message_item_0", com.soldevex.yyzh.R.layout.message_item);
      sKeys.put("layout/my_file_item_0", com.soldevex.yyzh.R.layout.my_file_item);
      sKeys.put("layout/record_item_0", com.soldevex.yyzh.R.layout.record_item);
      // Last of the 50 entries; a put with a key already present would overwrite the earlier
      // value, so each tag string appears once.
      sKeys.put("layout/select_pic_item_0", com.soldevex.yyzh.R.layout.select_pic_item);
    }
  }
}
