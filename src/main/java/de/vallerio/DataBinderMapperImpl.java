/*
 * Turns a root view inflated from one of this app's layouts into its typed binding object, and
 * answers the reverse lookups that the data binding framework asks for. A resource layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 43. getDataBinder switches on
 * that number, compares the root view's tag with the one string that layout expects, and then
 * constructs that layout's binding class. getLayoutId goes the other way, from such a tag string
 * back to the resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding-variable id into its name through InnerBrLookup. All three tables are static, filled
 * once in static initializers and never modified afterwards here, so every instance shares them.
 */
package de.vallerio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.vallerio.databinding.ActivityMainBindingImpl;
import de.vallerio.databinding.ActivityVideoPlayerBindingImpl;
import de.vallerio.databinding.FragmentBaseBindingImpl;
import de.vallerio.databinding.FragmentEntryPageBindingImpl;
import de.vallerio.databinding.FragmentListBindingImpl;
import de.vallerio.databinding.FragmentRefreshBindingImpl;
import de.vallerio.databinding.FragmentTickerBindingImpl;
import de.vallerio.databinding.FragmentUserBindingImpl;
import de.vallerio.databinding.FragmentVerticalViewpagerBindingImpl;
import de.vallerio.databinding.FragmentWebViewBindingImpl;
import de.vallerio.databinding.ItemAdContainerBindingImpl;
import de.vallerio.databinding.ItemDividerBindingImpl;
import de.vallerio.databinding.ItemEntryPageGameInfoCountdownBindingImpl;
import de.vallerio.databinding.ItemEntryPageGameInfoScoreBindingImpl;
import de.vallerio.databinding.ItemEntryPageSmartActionBindingImpl;
import de.vallerio.databinding.ItemErrorBindingImpl;
import de.vallerio.databinding.ItemMenuBindingImpl;
import de.vallerio.databinding.ItemMoreItemsBindingImpl;
import de.vallerio.databinding.ItemNewsBindingImpl;
import de.vallerio.databinding.ItemOddsBigBindingImpl;
import de.vallerio.databinding.ItemOddsSmallBindingImpl;
import de.vallerio.databinding.ItemPagerTabBindingImpl;
import de.vallerio.databinding.ItemPushChannelBindingImpl;
import de.vallerio.databinding.ItemTickerLineupBindingImpl;
import de.vallerio.databinding.ItemTickerLineupPlayerActionBindingImpl;
import de.vallerio.databinding.ItemTickerLineupPlayerBindingImpl;
import de.vallerio.databinding.ItemTickerMatchBindingImpl;
import de.vallerio.databinding.ItemTickerMessageBindingImpl;
import de.vallerio.databinding.ItemTickerScoreBindingImpl;
import de.vallerio.databinding.ItemTickerStandingBindingImpl;
import de.vallerio.databinding.ItemTickerStandingHeaderBindingImpl;
import de.vallerio.databinding.ItemTickerStatisticBindingImpl;
import de.vallerio.databinding.ItemTitleBindingImpl;
import de.vallerio.databinding.ItemVersionBindingImpl;
import de.vallerio.databinding.ItemVideoBindingImpl;
import de.vallerio.databinding.LayoutBrustRingBindingImpl;
import de.vallerio.databinding.LayoutLoginBindingImpl;
import de.vallerio.databinding.LayoutLogoutBindingImpl;
import de.vallerio.databinding.LayoutMenuBindingImpl;
import de.vallerio.databinding.LayoutProgressBindingImpl;
import de.vallerio.databinding.LayoutTickerHeaderBindingImpl;
import de.vallerio.databinding.LayoutTickerToolbarBindingImpl;
import de.vallerio.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods and keeps no instance fields, so any two instances
 * answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 43 without gaps and are used only inside this class. 0 is
   * not among them, and that matters: SparseIntArray.get returns 0 for an absent key, so
   * getDataBinder can read 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;

  private static final int LAYOUT_FRAGMENTBASE = 3;

  private static final int LAYOUT_FRAGMENTENTRYPAGE = 4;

  private static final int LAYOUT_FRAGMENTLIST = 5;

  private static final int LAYOUT_FRAGMENTREFRESH = 6;

  private static final int LAYOUT_FRAGMENTTICKER = 7;

  private static final int LAYOUT_FRAGMENTUSER = 8;

  private static final int LAYOUT_FRAGMENTVERTICALVIEWPAGER = 9;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 10;

  private static final int LAYOUT_ITEMADCONTAINER = 11;

  private static final int LAYOUT_ITEMDIVIDER = 12;

  private static final int LAYOUT_ITEMENTRYPAGEGAMEINFOCOUNTDOWN = 13;

  private static final int LAYOUT_ITEMENTRYPAGEGAMEINFOSCORE = 14;

  private static final int LAYOUT_ITEMENTRYPAGESMARTACTION = 15;

  private static final int LAYOUT_ITEMERROR = 16;

  private static final int LAYOUT_ITEMMENU = 17;

  private static final int LAYOUT_ITEMMOREITEMS = 18;

  private static final int LAYOUT_ITEMNEWS = 19;

  private static final int LAYOUT_ITEMODDSBIG = 20;

  private static final int LAYOUT_ITEMODDSSMALL = 21;

  private static final int LAYOUT_ITEMPAGERTAB = 22;

  private static final int LAYOUT_ITEMPUSHCHANNEL = 23;

  private static final int LAYOUT_ITEMTICKERLINEUP = 24;

  private static final int LAYOUT_ITEMTICKERLINEUPPLAYER = 25;

  private static final int LAYOUT_ITEMTICKERLINEUPPLAYERACTION = 26;

  private static final int LAYOUT_ITEMTICKERMATCH = 27;

  private static final int LAYOUT_ITEMTICKERMESSAGE = 28;

  private static final int LAYOUT_ITEMTICKERSCORE = 29;

  private static final int LAYOUT_ITEMTICKERSTANDING = 30;

  private static final int LAYOUT_ITEMTICKERSTANDINGHEADER = 31;

  private static final int LAYOUT_ITEMTICKERSTATISTIC = 32;

  private static final int LAYOUT_ITEMTITLE = 33;

  private static final int LAYOUT_ITEMVERSION = 34;

  private static final int LAYOUT_ITEMVIDEO = 35;

  private static final int LAYOUT_LAYOUTBRUSTRING = 36;

  private static final int LAYOUT_LAYOUTLOGIN = 37;

  private static final int LAYOUT_LAYOUTLOGOUT = 38;

  private static final int LAYOUT_LAYOUTMENU = 39;

  private static final int LAYOUT_LAYOUTPROGRESS = 40;

  private static final int LAYOUT_LAYOUTTICKERHEADER = 41;

  private static final int LAYOUT_LAYOUTTICKERTOOLBAR = 42;

  /**
   * This is the highest local number and equals the capacities of the two layout tables. Adding a
   * layout takes a new constant, a put in the static block below, a case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup, all using the same tag string.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 43;

  /**
   * Maps resource layout ids to the local numbers above. The capacity of 43 matches the 43 puts in
   * the static block, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one R.layout field with its local constant. The order of the puts does not
    // affect lookups, because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_entry_page, LAYOUT_FRAGMENTENTRYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_refresh, LAYOUT_FRAGMENTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_ticker, LAYOUT_FRAGMENTTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_vertical_viewpager, LAYOUT_FRAGMENTVERTICALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ad_container, LAYOUT_ITEMADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_entry_page_game_info_countdown, LAYOUT_ITEMENTRYPAGEGAMEINFOCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_entry_page_game_info_score, LAYOUT_ITEMENTRYPAGEGAMEINFOSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_entry_page_smart_action, LAYOUT_ITEMENTRYPAGESMARTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_error, LAYOUT_ITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_more_items, LAYOUT_ITEMMOREITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_odds_big, LAYOUT_ITEMODDSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_odds_small, LAYOUT_ITEMODDSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_pager_tab, LAYOUT_ITEMPAGERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_push_channel, LAYOUT_ITEMPUSHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_lineup, LAYOUT_ITEMTICKERLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_lineup_player, LAYOUT_ITEMTICKERLINEUPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_lineup_player_action, LAYOUT_ITEMTICKERLINEUPPLAYERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_match, LAYOUT_ITEMTICKERMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_message, LAYOUT_ITEMTICKERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_score, LAYOUT_ITEMTICKERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_standing, LAYOUT_ITEMTICKERSTANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_standing_header, LAYOUT_ITEMTICKERSTANDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_ticker_statistic, LAYOUT_ITEMTICKERSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_version, LAYOUT_ITEMVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_brust_ring, LAYOUT_LAYOUTBRUSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_logout, LAYOUT_LAYOUTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_ticker_header, LAYOUT_LAYOUTTICKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_ticker_toolbar, LAYOUT_LAYOUTTICKERTOOLBAR);
    // Last entry. The block runs once, when the class is initialized, which is before any
    // getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.vallerio.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag differs from that layout's expected string. The
   * component argument is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to R.layout.item_news yields 19, which selects the
    // LAYOUT_ITEMNEWS case. Any id that the static block never put yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are known layouts, so an unknown id goes straight to return
    // null. In that case getTag is never called, so the view is not dereferenced.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below. A root view of one of these
      // layouts must carry that layout's tag string.
      final Object tag = view.getTag();
      // A missing tag is reported here, before the switch, with its own exception type. That keeps
      // it distinct from a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string of the form layout/<name>_0 and
      // constructs that layout's binding class. Any other tag, including the tag of a different
      // layout, ends in an IllegalArgumentException that names the expected layout and the
      // received tag. For example, R.layout.item_news with tag layout/item_news_0 returns a new
      // ItemNewsBindingImpl, while the same id with tag layout/item_title_0 throws.
      switch(localizedLayoutId) {
        // The case labels are the local int constants, which are compile-time constants as switch
        // labels require. The lookup above is what connects them to the R.layout values.
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals, so a tag that is not a String fails the
          // match and leads to the exception below, not a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYPAGE: {
          if ("layout/fragment_entry_page_0".equals(tag)) {
            return new FragmentEntryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESH: {
          if ("layout/fragment_refresh_0".equals(tag)) {
            return new FragmentRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKER: {
          if ("layout/fragment_ticker_0".equals(tag)) {
            return new FragmentTickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERTICALVIEWPAGER: {
          if ("layout/fragment_vertical_viewpager_0".equals(tag)) {
            return new FragmentVerticalViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADCONTAINER: {
          if ("layout/item_ad_container_0".equals(tag)) {
            return new ItemAdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTRYPAGEGAMEINFOCOUNTDOWN: {
          if ("layout/item_entry_page_game_info_countdown_0".equals(tag)) {
            return new ItemEntryPageGameInfoCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entry_page_game_info_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTRYPAGEGAMEINFOSCORE: {
          if ("layout/item_entry_page_game_info_score_0".equals(tag)) {
            return new ItemEntryPageGameInfoScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entry_page_game_info_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTRYPAGESMARTACTION: {
          if ("layout/item_entry_page_smart_action_0".equals(tag)) {
            return new ItemEntryPageSmartActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entry_page_smart_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERROR: {
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREITEMS: {
          if ("layout/item_more_items_0".equals(tag)) {
            return new ItemMoreItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSBIG: {
          if ("layout/item_odds_big_0".equals(tag)) {
            return new ItemOddsBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSSMALL: {
          if ("layout/item_odds_small_0".equals(tag)) {
            return new ItemOddsSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERTAB: {
          if ("layout/item_pager_tab_0".equals(tag)) {
            return new ItemPagerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHCHANNEL: {
          if ("layout/item_push_channel_0".equals(tag)) {
            return new ItemPushChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERLINEUP: {
          if ("layout/item_ticker_lineup_0".equals(tag)) {
            return new ItemTickerLineupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_lineup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERLINEUPPLAYER: {
          if ("layout/item_ticker_lineup_player_0".equals(tag)) {
            return new ItemTickerLineupPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_lineup_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERLINEUPPLAYERACTION: {
          if ("layout/item_ticker_lineup_player_action_0".equals(tag)) {
            return new ItemTickerLineupPlayerActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_lineup_player_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERMATCH: {
          if ("layout/item_ticker_match_0".equals(tag)) {
            return new ItemTickerMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERMESSAGE: {
          if ("layout/item_ticker_message_0".equals(tag)) {
            return new ItemTickerMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERSCORE: {
          if ("layout/item_ticker_score_0".equals(tag)) {
            return new ItemTickerScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERSTANDING: {
          if ("layout/item_ticker_standing_0".equals(tag)) {
            return new ItemTickerStandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_standing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERSTANDINGHEADER: {
          if ("layout/item_ticker_standing_header_0".equals(tag)) {
            return new ItemTickerStandingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_standing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKERSTATISTIC: {
          if ("layout/item_ticker_statistic_0".equals(tag)) {
            return new ItemTickerStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticker_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSION: {
          if ("layout/item_version_0".equals(tag)) {
            return new ItemVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRUSTRING: {
          if ("layout/layout_brust_ring_0".equals(tag)) {
            return new LayoutBrustRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brust_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGIN: {
          if ("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGOUT: {
          if ("layout/layout_logout_0".equals(tag)) {
            return new LayoutLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENU: {
          if ("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESS: {
          if ("layout/layout_progress_0".equals(tag)) {
            return new LayoutProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKERHEADER: {
          if ("layout/layout_ticker_header_0".equals(tag)) {
            return new LayoutTickerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticker_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKERTOOLBAR: {
          if ("layout/layout_ticker_toolbar_0".equals(tag)) {
            return new LayoutTickerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticker_toolbar is invalid. Received: " + tag);
        }
        // Last case. Every number from 1 to 43 has a case and each case either returns or throws,
        // so a positive local number never leaves the switch.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was unknown and its local number was 0.
    return null;
  }

  /**
   * Variant for content made of several root views. It returns null for a null or empty array and
   * for an unknown layoutId. For a known layout it requires the first view to have a tag, but the
   * switch below has no cases, so a non-null tag also leads to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that reading views[0] below cannot fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every call that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as layout/item_news_0 into
   * R.layout.item_news. It returns 0 for a null tag and for any string that is not a key of
   * InnerLayoutIdLookup, such as layout/item_news_1 or a tag differing only in letter case,
   * because HashMap keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means the map lookup below only ever sees a real string, and
    // InnerLayoutIdLookup is not even initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is on boxed Integer values. A missing key yields null, which the next line turns
    // into 0 instead of unboxing it, since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup: 0 gives _all, 7 gives
   * model and 13 gives video. Ids outside 0 to 13, negatives included, return null because
   * SparseArray.get returns null for an absent key, so callers must be ready for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper from
   * androidx.databinding.library.baseAdapters. Handing it to the framework next to this one lets
   * that mapper cover the ids and layouts it knows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name of each binding-variable id, indexed by id. As a separate nested class, it is
   * initialized on the first convertBrIdToString call, not when DataBinderMapperImpl itself is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the ids 0 through 13 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is _all. Ids 1 to 13 are consecutive and ordered alphabetically by name, so the table
      // has no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "channel");
      sKeys.put(3, "error");
      sKeys.put(4, "lineup");
      sKeys.put(5, "match");
      sKeys.put(6, "message");
      sKeys.put(7, "model");
      sKeys.put(8, "more");
      sKeys.put(9, "news");
      sKeys.put(10, "player");
      sKeys.put(11, "scoreModel");
      sKeys.put(12, "titleModel");
      sKeys.put(13, "video");
    }
  }

  /**
   * Maps each expected root-view tag back to its R.layout id for getLayoutId. Being a nested class
   * too, its map is filled on the first getLayoutId call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 43 keys are exactly the tag strings getDataBinder compares against, so a tag accepted
     * there maps back here to that same layout's id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // For example, layout/activity_main_0 maps to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to LAYOUT_ACTIVITYMAIN, which is 1. Keeping these strings
      // identical to the ones in getDataBinder keeps both directions consistent.
      sKeys.put("layout/activity_main_0", de.vallerio.R.layout.activity_main);
      sKeys.put("layout/activity_video_player_0", de.vallerio.R.layout.activity_video_player);
      sKeys.put("layout/fragment_base_0", de.vallerio.R.layout.fragment_base);
      sKeys.put("layout/fragment_entry_page_0", de.vallerio.R.layout.fragment_entry_page);
      sKeys.put("layout/fragment_list_0", de.vallerio.R.layout.fragment_list);
      sKeys.put("layout/fragment_refresh_0", de.vallerio.R.layout.fragment_refresh);
      sKeys.put("layout/fragment_ticker_0", de.vallerio.R.layout.fragment_ticker);
      sKeys.put("layout/fragment_user_0", de.vallerio.R.layout.fragment_user);
      sKeys.put("layout/fragment_vertical_viewpager_0", de.vallerio.R.layout.fragment_vertical_viewpager);
      sKeys.put("layout/fragment_web_view_0", de.vallerio.R.layout.fragment_web_view);
      sKeys.put("layout/item_ad_container_0", de.vallerio.R.layout.item_ad_container);
      sKeys.put("layout/item_divider_0", de.vallerio.R.layout.item_divider);
      sKeys.put("layout/item_entry_page_game_info_countdown_0", de.vallerio.R.layout.item_entry_page_game_info_countdown);
      sKeys.put("layout/item_entry_page_game_info_score_0", de.vallerio.R.layout.item_entry_page_game_info_score);
      sKeys.put("layout/item_entry_page_smart_action_0", de.vallerio.R.layout.item_entry_page_smart_action);
      sKeys.put("layout/item_error_0", de.vallerio.R.layout.item_error);
      sKeys.put("layout/item_menu_0", de.vallerio.R.layout.item_menu);
      sKeys.put("layout/item_more_items_0", de.vallerio.R.layout.item_more_items);
      sKeys.put("layout/item_news_0", de.vallerio.R.layout.item_news);
      sKeys.put("layout/item_odds_big_0", de.vallerio.R.layout.item_odds_big);
      sKeys.put("layout/item_odds_small_0", de.vallerio.R.layout.item_odds_small);
      sKeys.put("layout/item_pager_tab_0", de.vallerio.R.layout.item_pager_tab);
      sKeys.put("layout/item_push_channel_0", de.vallerio.R.layout.item_push_channel);
      sKeys.put("layout/item_ticker_lineup_0", de.vallerio.R.layout.item_ticker_lineup);
      sKeys.put("layout/item_ticker_lineup_player_0", de.vallerio.R.layout.item_ticker_lineup_player);
      sKeys.put("layout/item_ticker_lineup_player_action_0", de.vallerio.R.layout.item_ticker_lineup_player_action);
      sKeys.put("layout/item_ticker_match_0", de.vallerio.R.layout.item_ticker_match);
      sKeys.put("layout/item_ticker_message_0", de.vallerio.R.layout.item_ticker_message);
      sKeys.put("layout/item_ticker_score_0", de.vallerio.R.layout.item_ticker_score);
      sKeys.put("layout/item_ticker_standing_0", de.vallerio.R.layout.item_ticker_standing);
      sKeys.put("layout/item_ticker_standing_header_0", de.vallerio.R.layout.item_ticker_standing_header);
      sKeys.put("layout/item_ticker_statistic_0", de.vallerio.R.layout.item_ticker_statistic);
      sKeys.put("layout/item_title_0", de.vallerio.R.layout.item_title);
      sKeys.put("layout/item_version_0", de.vallerio.R.layout.item_version);
      sKeys.put("layout/item_video_0", de.vallerio.R.layout.item_video);
      sKeys.put("layout/layout_brust_ring_0", de.vallerio.R.layout.layout_brust_ring);
      sKeys.put("layout/layout_login_0", de.vallerio.R.layout.layout_login);
      sKeys.put("layout/layout_logout_0", de.vallerio.R.layout.layout_logout);
      sKeys.put("layout/layout_menu_0", de.vallerio.R.layout.layout_menu);
      sKeys.put("layout/layout_progress_0", de.vallerio.R.layout.layout_progress);
      sKeys.put("layout/layout_ticker_header_0", de.vallerio.R.layout.layout_ticker_header);
      sKeys.put("layout/layout_ticker_toolbar_0", de.vallerio.R.layout.layout_ticker_toolbar);
      // Last of the 43 entries, paired with LAYOUT_LAYOUTTOOLBAR, the highest local number.
      sKeys.put("layout/layout_toolbar_0", de.vallerio.R.layout.layout_toolbar);
    }
  }
}
