package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131755288;
    public static final int TextAppearance_Compat_Notification_Info = 2131755289;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755291;
    public static final int TextAppearance_Compat_Notification_Time = 2131755294;
    public static final int TextAppearance_Compat_Notification_Title = 2131755296;
    public static final int Widget_Compat_NotificationActionContainer = 2131755465;
    public static final int Widget_Compat_NotificationActionText = 2131755466;

    private style() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131230914;
    public static final int notification_bg = 2131230915;
    public static final int notification_bg_low = 2131230916;
    public static final int notification_bg_low_normal = 2131230917;
    public static final int notification_bg_low_pressed = 2131230918;
    public static final int notification_bg_normal = 2131230919;
    public static final int notification_bg_normal_pressed = 2131230920;
    public static final int notification_icon_background = 2131230921;
    public static final int notification_template_icon_bg = 2131230922;
    public static final int notification_template_icon_low_bg = 2131230923;
    public static final int notification_tile_bg = 2131230924;
    public static final int notify_panel_notification_icon_bg = 2131230925;

    private drawable() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165266;
    public static final int compat_button_inset_vertical_material = 2131165267;
    public static final int compat_button_padding_horizontal_material = 2131165268;
    public static final int compat_button_padding_vertical_material = 2131165269;
    public static final int compat_control_corner_material = 2131165270;
    public static final int notification_action_icon_size = 2131165442;
    public static final int notification_action_text_size = 2131165443;
    public static final int notification_big_circle_margin = 2131165444;
    public static final int notification_content_margin_start = 2131165445;
    public static final int notification_large_icon_height = 2131165446;
    public static final int notification_large_icon_width = 2131165447;
    public static final int notification_main_column_padding_top = 2131165448;
    public static final int notification_media_narrow_margin = 2131165449;
    public static final int notification_right_icon_size = 2131165450;
    public static final int notification_right_side_padding_top = 2131165451;
    public static final int notification_small_icon_background_padding = 2131165452;
    public static final int notification_small_icon_size_as_large = 2131165453;
    public static final int notification_subtext_size = 2131165454;
    public static final int notification_top_pad = 2131165455;
    public static final int notification_top_pad_large_text = 2131165456;

    private dimen() {}
  }

  public static final class layout {
    public static final int notification_action = 2131492990;
    public static final int notification_action_tombstone = 2131492991;
    public static final int notification_template_custom_big = 2131492998;
    public static final int notification_template_icon_group = 2131492999;
    public static final int notification_template_part_chronometer = 2131493003;
    public static final int notification_template_part_time = 2131493004;

    private layout() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361807;

    private integer() {}
  }

  public static final class id {
    public static final int action_container = 2131296271;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;
    public static final int async = 2131296294;
    public static final int blocking = 2131296305;
    public static final int chronometer = 2131296318;
    public static final int dataBinding;
    public static final int forever = 2131296422;
    public static final int icon = 2131296453;
    public static final int icon_group = 2131296456;
    public static final int info = 2131296470;
    public static final int italic = 2131296473;
    public static final int line1 = 2131296493;
    public static final int line3 = 2131296494;
    public static final int normal = 2131296564;
    public static final int notification_background = 2131296566;
    public static final int notification_main_column = 2131296567;
    public static final int notification_main_column_container = 2131296568;
    public static final int right_icon = 2131296642;
    public static final int right_side = 2131296643;
    public static final int text = 2131296755;
    public static final int text2 = 2131296756;
    public static final int time = 2131296779;
    public static final int title = 2131296780;

    static {
      dataBinding = 2131296374;
    }

    private id() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131099820;
    public static final int notification_icon_bg_color = 2131099821;
    public static final int ripple_material_light = 2131099836;
    public static final int secondary_text_default_material_light = 2131099838;

    private color() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131689835;

    private string() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    private bool() {}
  }

  public static final class styleable {
    public static final int[] FontFamily = new int[] {
      R.attr.fontProviderAuthority,
      R.attr.fontProviderCerts,
      R.attr.fontProviderFetchStrategy,
      R.attr.fontProviderFetchTimeout,
      R.attr.fontProviderPackage,
      R.attr.fontProviderQuery
    };

    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = new int[] {
      android.R.attr.font,
      android.R.attr.fontWeight,
      android.R.attr.fontStyle,
      android.R.attr.ttcIndex,
      android.R.attr.fontVariationSettings,
      R.attr.font,
      R.attr.fontStyle,
      2130968806,
      R.attr.fontWeight,
      2130969094
    };

    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;

    private styleable() {}
  }

  public static final class attr {
    public static final int font = 2130968797;
    public static final int fontProviderAuthority = 2130968799;
    public static final int fontProviderCerts = 2130968800;
    public static final int fontProviderFetchStrategy = 2130968801;
    public static final int fontProviderFetchTimeout = 2130968802;
    public static final int fontProviderPackage = 2130968803;
    public static final int fontProviderQuery = 2130968804;
    public static final int fontStyle = 2130968805;
    public static final int fontWeight = 2130968807;

    private attr() {}
  }
}
