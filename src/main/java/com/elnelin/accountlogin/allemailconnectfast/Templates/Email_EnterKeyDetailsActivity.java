/*
 * Shows a heading from the Htext extra and reads a fixed set of boolean extras into the shared
 * Companion flag array. The generate button starts Email_SendMailActivity with the first set
 * flag's category, the heading and the text of ten detail fields. Extra keys are not literals but
 * the text of string resources, resolved with getString when read, so editing a string's text
 * changes which extra is read. Companion is one static object, so each new start of this screen
 * overwrites the flags that the send screen reads.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elnelin.accountlogin.allemailconnectfast.R;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;

/**
 * Takes the details that a mail text is built from. The flags it was started with are kept in
 * Companion, where Email_SendMailActivity reads which templates to build.
 */
public final class Email_EnterKeyDetailsActivity extends AppCompatActivity {
    /**
     * One shared instance for the process. Its flags outlive this activity and stay as they are
     * until the next readFlags.
     */
    public static final Companion Companion = new Companion();

    /**
     * One row per flag in the order Email_SendMailActivity.buildLines tests them: the flag's
     * number, the string whose text is its extra's key, and the category text it stores under.
     */
    private static final int[][] FLAGS = {
            {12, R.string.icubephone, R.string.icubephone},
            {46, R.string.vinac__, R.string.vinac__},
            {44, R.string.alllet__, R.string.alllet__},
            {42, R.string.gotphone__, R.string.gotphone__},
            {63, R.string.yummy, R.string.yummy},
            {61, R.string.feeld, R.string.feeld},
            {23, R.string.imessage_label, R.string.imessage_label},
            {24, R.string.edison, R.string.edison},
            {22, R.string.emailadspersonal, R.string.emailadspersonal},
            {20, R.string.emailadswork, R.string.emailadswork},
            {26, R.string.mailtime, R.string.mailtime},
            {19, R.string.crypto_metamask, R.string.crypto_metamask},
            {6, R.string.crypto_bitcoin, R.string.crypto_bitcoin},
            {17, R.string.crypto_paypal, R.string.crypto_paypal},
            {62, 2131820917, 2131820917},
            {18, 2131820913, 2131820913},
            {5, 2131820963, 2131820963},
            {4, 2131820960, 2131820960},
            {25, 2131821227, 2131821227},
            {10, 2131821054, 2131821054},
            {9, 2131821051, 2131821051},
            {11, 2131821057, 2131821057},
            {60, 2131820562, 2131820562},
            {59, 2131820561, 2131820561},
            {32, 2131820569, 2131820569},
            {34, 2131820570, 2131820570},
            {1, 2131820946, 2131820648},
            {65, 2131820563, 2131820563},
            {2, 2131820947, 2131820651},
            {64, 2131820945, 2131820638},
            {27, 2131820545, 2131820545},
            {31, 2131820653, 2131820692},
            {33, 2131820652, 2131821253},
            {29, 2131820654, 2131820650},
            {28, 2131821256, 2131821254},
            {30, 2131821257, 2131821255},
            {35, 2131820546, 2131820546},
            {38, 2131820548, 2131820548},
            {37, 2131820547, 2131820547},
            {13, 2131820566, 2131820566},
            {15, 2131820568, 2131820568},
            {14, 2131820567, 2131820567},
            {40, 2131820571, 2131820571},
            {7, R.string.webs_secondary, R.string.webs_secondary},
            {8, R.string.bitcoin_secondary, R.string.bitcoin_secondary},
            {3, R.string.rentphoneroom, R.string.rentphoneroom},
            {58, R.string.rentphoneshop, R.string.rentphoneshop},
            {36, 2131821300, 2131821300},
            {16, 2131821189, 2131821189},
            {50, R.string.bitcoin_tertiary, R.string.bitcoin_tertiary},
            {45, R.string.webs_tertiary, R.string.webs_tertiary},
            {55, R.string.backup_tertiary, R.string.backup_tertiary},
            {43, R.string.coinpassword_tertiary, R.string.coinpassword_tertiary},
            {53, R.string.qrcodes_tertiary, R.string.qrcodes_tertiary},
            {47, R.string.digital_tertiary, R.string.digital_tertiary},
            {52, R.string.papercoin_tertiary, R.string.papercoin_tertiary},
            {48, R.string.edisonwallet_tertiary, R.string.edisonwallet_tertiary},
            {54, R.string.cryptov_tertiary, R.string.cryptov_tertiary},
            {57, R.string.cashallet_tertiary, R.string.cashallet_tertiary},
            {56, R.string.walletforex_tertiary, R.string.walletforex_tertiary},
            {49, R.string.bancontact_tertiary, R.string.bancontact_tertiary},
            {51, R.string.dum_name_tertiary, R.string.dum_name_tertiary},
    };
    /**
     * Ten fields in order. Field i+1 is sent as extra Et(i+1), the same keys SavedTemplateAdapter
     * uses when it reopens kept texts.
     */
    private static final int[] DETAIL_IDS = {R.id.detail1, R.id.detail2, R.id.detail3, R.id.detail4, R.id.detail5,
            R.id.detail6, R.id.detail7, R.id.detail8, R.id.detail9, R.id.detail10};

    /** The purpose category of the first flag that is set, or null when none is. */
    private String purposeCategory;
    /**
     * The Htext extra. It is shown as the heading and passed on as Subcategory.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_enter_key_details);
        // getStringExtra returns null when Htext is missing, and setText(null) shows empty text.
        title = getIntent().getStringExtra("Htext");
        ((TextView) findViewById(R.id.detailsTitle)).setText(title);
        // Runs on every creation, so a recreated activity reads the same intent again and gets the
        // same flags.
        readFlags(getIntent());
        findViewById(R.id.detailsBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.detailsGenerate).setOnClickListener(v -> openTexts());
        // analytics is set in the application's onCreate, which runs before any activity.
        Email_MyApplication.analytics.logEvent("Email_EnterKeyDetailsActivity_onCreate", new Bundle());
    }

    /**
     * Writes every flag from this intent, treating a missing extra as false, and picks the purpose
     * category along the way.
     */
    private void readFlags(Intent intent) {
        // These three keys have no row in FLAGS. Their flags are set here but never take part in
        // choosing the category.
        Companion.flags[39] = intent.getBooleanExtra(getString(2131820674), false);
        Companion.flags[21] = intent.getBooleanExtra(getString(2131821208), false);
        Companion.flags[41] = intent.getBooleanExtra(getString(2131820726), false);
        // Reset first so that no earlier value survives. When no flag is set, purposeCategory
        // stays null and is sent as a null extra.
        purposeCategory = null;
        for (int[] flag : FLAGS) {
            // Together with the three lines above, this writes every index from 1 to 65 on each
            // call, so no flag carries over from an earlier start. Index 0 is never used.
            Companion.flags[flag[0]] = intent.getBooleanExtra(getString(flag[1]), false);
            // Only the first set flag in table order picks the category; flags set later are still
            // stored. Example: with flags 46 and 6 both set, the category comes from 46's row
            // because that row precedes 6's.
            if (Companion.flags[flag[0]] && purposeCategory == null) {
                // In most rows the key string and the category string are the same resource, so
                // the category is the extra's key text. A few rows name a separate string.
                purposeCategory = getString(flag[2]);
            }
        }
    }

    /**
     * Builds the send screen's extras from current state: purposeCategory and title as read in
     * onCreate, StoreBox false, and each detail field's current text.
     */
    private void openTexts() {
        Intent intent = new Intent(this, Email_SendMailActivity.class)
                .putExtra("PurposeCategory", purposeCategory)
                .putExtra("Subcategory", title)
                .putExtra("StoreBox", false);
        for (int i = 0; i < DETAIL_IDS.length; i++) {
            // An untouched field gives an empty string, so all ten Et extras are always sent.
            intent.putExtra("Et" + (i + 1), ((EditText) findViewById(DETAIL_IDS[i])).getText().toString());
        }
        // The flags do not travel in the intent. The send screen reads them from Companion, where
        // readFlags has already put them.
        startActivity(intent);
    }

    /** The flags of the last start of this screen. */
    public static final class Companion {
        /**
         * Sized 66 so that each flag is indexed directly by its number, 1 to 65, leaving slot 0
         * unused. Being private, the array is written only by this activity's code and read only
         * through the getters below.
         */
        private final boolean[] flags = new boolean[66];

        /**
         * Each getter returns the slot numbered as in its name; for example, getStateFlag07 reads
         * flags[7]. All return false until readFlags first runs.
         */
        public boolean getStateFlag01() {
            return flags[1];
        }

        public boolean getStateFlag02() {
            return flags[2];
        }

        public boolean getStateFlag03() {
            return flags[3];
        }

        public boolean getStateFlag04() {
            return flags[4];
        }

        public boolean getStateFlag05() {
            return flags[5];
        }

        public boolean getStateFlag06() {
            return flags[6];
        }

        public boolean getStateFlag07() {
            return flags[7];
        }

        public boolean getStateFlag08() {
            return flags[8];
        }

        public boolean getStateFlag09() {
            return flags[9];
        }

        public boolean getStateFlag10() {
            return flags[10];
        }

        public boolean getStateFlag11() {
            return flags[11];
        }

        public boolean getStateFlag12() {
            return flags[12];
        }

        public boolean getStateFlag13() {
            return flags[13];
        }

        public boolean getStateFlag14() {
            return flags[14];
        }

        public boolean getStateFlag15() {
            return flags[15];
        }

        public boolean getStateFlag16() {
            return flags[16];
        }

        public boolean getStateFlag17() {
            return flags[17];
        }

        public boolean getStateFlag18() {
            return flags[18];
        }

        public boolean getStateFlag19() {
            return flags[19];
        }

        public boolean getStateFlag20() {
            return flags[20];
        }

        public boolean getStateFlag21() {
            return flags[21];
        }

        public boolean getStateFlag22() {
            return flags[22];
        }

        public boolean getStateFlag23() {
            return flags[23];
        }

        public boolean getStateFlag24() {
            return flags[24];
        }

        public boolean getStateFlag25() {
            return flags[25];
        }

        public boolean getStateFlag26() {
            return flags[26];
        }

        public boolean getStateFlag27() {
            return flags[27];
        }

        public boolean getStateFlag28() {
            return flags[28];
        }

        public boolean getStateFlag29() {
            return flags[29];
        }

        public boolean getStateFlag30() {
            return flags[30];
        }

        public boolean getStateFlag31() {
            return flags[31];
        }

        public boolean getStateFlag32() {
            return flags[32];
        }

        public boolean getStateFlag33() {
            return flags[33];
        }

        public boolean getStateFlag34() {
            return flags[34];
        }

        public boolean getStateFlag35() {
            return flags[35];
        }

        public boolean getStateFlag36() {
            return flags[36];
        }

        public boolean getStateFlag37() {
            return flags[37];
        }

        public boolean getStateFlag38() {
            return flags[38];
        }

        /**
         * Flags 21, 39 and 41 are filled outside the FLAGS table, so they never choose the purpose
         * category.
         */
        public boolean getStateFlag39() {
            return flags[39];
        }

        public boolean getStateFlag40() {
            return flags[40];
        }

        public boolean getStateFlag41() {
            return flags[41];
        }

        public boolean getStateFlag42() {
            return flags[42];
        }

        public boolean getStateFlag43() {
            return flags[43];
        }

        public boolean getStateFlag44() {
            return flags[44];
        }

        public boolean getStateFlag45() {
            return flags[45];
        }

        public boolean getStateFlag46() {
            return flags[46];
        }

        public boolean getStateFlag47() {
            return flags[47];
        }

        public boolean getStateFlag48() {
            return flags[48];
        }

        public boolean getStateFlag49() {
            return flags[49];
        }

        public boolean getStateFlag50() {
            return flags[50];
        }

        public boolean getStateFlag51() {
            return flags[51];
        }

        public boolean getStateFlag52() {
            return flags[52];
        }

        public boolean getStateFlag53() {
            return flags[53];
        }

        public boolean getStateFlag54() {
            return flags[54];
        }

        public boolean getStateFlag55() {
            return flags[55];
        }

        public boolean getStateFlag56() {
            return flags[56];
        }

        public boolean getStateFlag57() {
            return flags[57];
        }

        public boolean getStateFlag58() {
            return flags[58];
        }

        public boolean getStateFlag59() {
            return flags[59];
        }

        public boolean getStateFlag60() {
            return flags[60];
        }

        public boolean getStateFlag61() {
            return flags[61];
        }

        public boolean getStateFlag62() {
            return flags[62];
        }

        public boolean getStateFlag63() {
            return flags[63];
        }

        public boolean getStateFlag64() {
            return flags[64];
        }

        /**
         * The last slot. A flag 66 would need the array enlarged as well as a new getter.
         */
        public boolean getStateFlag65() {
            return flags[65];
        }
    }
}
