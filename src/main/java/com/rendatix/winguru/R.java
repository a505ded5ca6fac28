package com.rendatix.winguru;

public final class R {
  private R() {}

  public static final class color {
    public static final int background = 2131034141;
    public static final int black = 2131034146;
    public static final int cream = 2131034174;
    public static final int darkGreen = 2131034175;
    public static final int darkPurple = 2131034176;
    public static final int fadePink = 2131034221;
    public static final int light_wheat = 2131034226;
    public static final int purple_200 = 2131034861;
    public static final int purple_500 = 2131034862;
    public static final int purple_700 = 2131034863;
    public static final int teal_200 = 2131034876;
    public static final int teal_700 = 2131034877;
    public static final int white = 2131034880;

    private color() {}
  }

  public static final class drawable {
    public static final int arrow_back_48px = 2131165306;
    public static final int baseline_account_circle_24 = 2131165309;
    public static final int baseline_arrow_back_24 = 2131165310;
    public static final int baseline_menu_24 = 2131165311;
    public static final int bishop = 2131165312;
    public static final int blue_circle = 2131165313;
    public static final int card_background = 2131165322;
    public static final int category_background = 2131165323;
    public static final int clock = 2131165324;
    public static final int cr = 2131165344;
    public static final int cream_circle = 2131165345;
    public static final int dark_card = 2131165346;
    public static final int dark_circle = 2131165347;
    public static final int gmail = 2131165353;
    public static final int ic_launcher_background = 2131165360;
    public static final int ic_launcher_foreground = 2131165361;
    public static final int king = 2131165370;
    public static final int knight = 2131165371;
    public static final int knight2 = 2131165372;
    public static final int league = 2131165373;
    public static final int league_background = 2131165374;
    public static final int league_background_dark = 2131165375;
    public static final int logo = 2131165376;
    public static final int logo2 = 2131165377;
    public static final int odds_background = 2131165450;
    public static final int pattern_background = 2131165451;
    public static final int pawn = 2131165452;
    public static final int pawn2 = 2131165453;
    public static final int prediction_background = 2131165454;
    public static final int purchase_button = 2131165455;
    public static final int queen = 2131165456;
    public static final int rook = 2131165457;
    public static final int strategy = 2131165458;
    public static final int subscribe_background = 2131165459;
    public static final int telegram = 2131165460;
    public static final int trophy = 2131165464;
    public static final int whatsapp = 2131165465;
    public static final int white_circle = 2131165466;
    public static final int wr = 2131165467;

    private drawable() {}
  }

  public static final class id {
    public static final int Confirm_password = 2131230724;
    public static final int account = 2131230769;
    public static final int adView = 2131230792;
    public static final int away = 2131230812;
    public static final int back = 2131230813;
    public static final int category = 2131230835;
    public static final int categoryImage = 2131230836;
    public static final int categoryList = 2131230837;
    public static final int constraintLayout = 2131230859;
    public static final int constraintLayout2 = 2131230860;
    public static final int constraintLayout3 = 2131230861;
    public static final int dark = 2131230875;
    public static final int divider = 2131230896;
    public static final int email = 2131230913;
    public static final int forgot_password = 2131230936;
    public static final int freeList = 2131230938;
    public static final int gmail = 2131230943;
    public static final int home = 2131230952;
    public static final int imageIcon = 2131230963;
    public static final int imageView = 2131230964;
    public static final int imageView2 = 2131230965;
    public static final int imageView3 = 2131230966;
    public static final int league = 2131230979;
    public static final int light = 2131230983;
    public static final int listView = 2131230988;
    public static final int login_now = 2131230990;
    public static final int logo = 2131230991;
    public static final int monthly = 2131231027;
    public static final int odds = 2131231071;
    public static final int outcome = 2131231089;
    public static final int password = 2131231099;
    public static final int prediction = 2131231108;
    public static final int premiumList = 2131231109;
    public static final int progressBar = 2131231111;
    public static final int progressBar2 = 2131231112;
    public static final int register_now = 2131231118;
    public static final int sign_in_button = 2131231156;
    public static final int sign_up_button = 2131231157;
    public static final int system = 2131231190;
    public static final int tabs = 2131231192;
    public static final int telegram = 2131231206;
    public static final int textView = 2131231214;
    public static final int textView2 = 2131231215;
    public static final int textView3 = 2131231216;
    public static final int textView4 = 2131231217;
    public static final int textView5 = 2131231218;
    public static final int theme = 2131231228;
    public static final int time = 2131231229;
    public static final int userImage = 2131231250;
    public static final int viewPager2 = 2131231252;
    public static final int weeklyPurchase = 2131231261;
    public static final int whatsApp = 2131231263;

    private id() {}
  }

  public static final class layout {
    public static final int activity_create_account = 2131427356;
    public static final int activity_current_user = 2131427357;
    public static final int activity_home = 2131427358;
    public static final int activity_login = 2131427359;
    public static final int activity_main = 2131427360;
    public static final int activity_purchase = 2131427361;
    public static final int activity_view_games = 2131427362;
    public static final int contact_us = 2131427366;
    public static final int games_list = 2131427383;
    public static final int home_list = 2131427384;
    public static final int previous_games = 2131427442;
    public static final int today_games = 2131427447;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_foreground = 2131558401;
    public static final int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131755036;
    public static final int default_web_client_id = 2131755067;
    public static final int firebase_database_url = 2131755076;
    public static final int gcm_defaultSenderId = 2131755077;
    public static final int google_api_key = 2131755078;
    public static final int google_app_id = 2131755079;
    public static final int google_crash_reporting_api_key = 2131755080;
    public static final int google_storage_bucket = 2131755081;
    public static final int project_id = 2131755203;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme_Fullscreen = 2131820555;
    public static final int Background = 2131820556;
    public static final int Background2 = 2131820557;
    public static final int LeagueBackground = 2131820837;
    public static final int Theme_WinGuruBettingTips = 2131821174;
    public static final int blackText = 2131821665;
    public static final int darkCard = 2131821666;
    public static final int iconBackground = 2131821667;
    public static final int whiteBackground = 2131821668;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
