/*
 * Builds a sideways-scrolling list of filled-in message templates from up to ten text values
 * passed in the launching Intent, and lets the user copy one to the clipboard and save it to a
 * local template store. onCreate reads the extras first. It then fills items in one of two ways:
 * from the static flags on Email_EnterKeyDetailsActivity.Companion, or, when the StoreBox extra is
 * true, by matching the text of the purpose category. Only after that does it attach the adapter
 * over the same list. Tapping a template records its position, and the copy button reads the text
 * back from the view at that position. After a successful copy, canExit becomes false, so leaving
 * the screen goes to Email_MainActivity. Every lifecycle callback logs a named analytics event.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.Email_MainActivity;
import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;

import database.TemplateDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class Email_SendMailActivity extends AppCompatActivity {
   /** This screen's list. onCreate assigns it, and isPositionVisible and onCopyClicked read it. */
   public RecyclerView recyclerView;
   /**
    * Formatted template strings, in display order. Both builder methods only append to this list,
    * and setupAdapter passes this same instance to TemplateAdapter, so onCreate fills it before
    * the adapter is created. A builder that matches nothing leaves it empty.
    */
   private ArrayList items = new ArrayList<>();
   /**
    * Comes from the StoreBox extra and is false when the extra is absent. onCreate uses it to
    * choose between buildStoreLines (true) and buildLines (false).
    */
   private boolean storeBox;
   /**
    * Found in onCreate and given a listener that calls onCopyClicked with this activity as both
    * receiver and argument.
    */
   public LinearLayoutCompat copyButton;
   /**
    * Created in onCreate before any listener can fire. onCopyClicked uses it to check whether the
    * purpose category is already saved and, if it is not, to insert a new row.
    */
   public TemplateDatabase store;
   /**
    * Comes from the Subcategory extra. In the code shown here it is only written into the store on
    * copy.
    */
   private String subcategory;
   /**
    * Read from the extra whose key is spelled SubDefultCategory, so a sender must use exactly that
    * spelling or this field stays null.
    */
   private String subDefaultCategory;
   /**
    * Comes from the PurposeCategory extra. buildStoreLines matches it by substring, and
    * onCopyClicked uses it as the key that prevents a second stored row for the same category.
    */
   private String purposeCategory;
   /**
    * Holds 0 until a template is tapped. A copy with no tap therefore targets the first template,
    * if that template is on screen.
    */
   private int selectedPosition;
   /**
    * detail1 to detail10 come from the extras Et1 to Et10. Any missing extra leaves its field
    * null, and a null passed to getString's formatter for a %s placeholder appears in the text as
    * the word null.
    */
   private String detail1;
   private String detail2;
   private String detail3;
   private String detail4;
   private String detail5;
   private String detail6;
   private String detail7;
   private String detail8;
   private String detail9;
   private String detail10;
   /**
    * Comes from the extra keyed SavePostion (that exact spelling) and defaults to 0 when the extra
    * is absent.
    */
   private int savedPosition;
   /**
    * Starts true, so back behaves normally until the first successful copy. onCopyClicked sets it
    * to false and nothing shown sets it back.
    */
   private boolean canExit = true;
   /**
    * Comes from the extra keyed BOOOM and is null when that extra is absent.
    */
   private String boomExtra;
   /**
    * Found in onCreate. Its click is routed through onBackPressed, so the same canExit rule
    * applies to it as to the system back action.
    */
   public ImageView backButton;
   /**
    * Set by the adapter's click listener. onCopyClicked does not read it and instead looks up the
    * holder again by position.
    */
   private TemplateAdapter.TemplateViewHolder selectedHolder;

   // Fills the template list from the flags chosen on the key details screen.
   private final void buildLines() {
      // Every choice comes from static flags on the Companion, which another screen must set
      // before this one runs. The if-else chains are ordered and the first true flag wins. For
      // example, if flag12 and flag46 are both true, only flag12's pair is added. Most branches
      // add two strings, which become positions 0 and 1. The same resource pairs and argument
      // orders appear in buildStoreLines under a matching category, so a change to one should be
      // repeated in the other.
      Email_EnterKeyDetailsActivity.Companion keyDetails = Email_EnterKeyDetailsActivity.Companion;
      // The outer groups are tried in order: flag39, then flag21, then flag41. If all three are
      // false, the method returns with items still empty.
      if (true == keyDetails.getStateFlag39()) {
         if (true == keyDetails.getStateFlag12()) {
            // The first entry here is fetched with no format arguments, so no detail values are
            // inserted into it.
            this.items.add(this.getString(2131821063));
            // Arguments are handed to the resource's format string in this order. Which
            // placeholder takes which value depends on that string, so reordering these arguments
            // changes the output text.
            this.items.add(
               this.getString(2131821064, this.detail5, this.detail4, this.detail1, this.detail6, this.detail4, this.detail7, this.detail8)
            );
         } else if (true == keyDetails.getStateFlag46()) {
            this.items.add(this.getString(2131821357, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131821358, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag44()) {
            this.items.add(this.getString(2131821354, this.detail1, this.detail4, this.detail6));
            this.items.add(this.getString(2131821355, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag42()) {
            this.items.add(this.getString(2131821351, this.detail1, this.detail4));
            this.items.add(this.getString(2131821352, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag63()) {
            // This first template takes five values and its partner below takes three, so the two
            // entries of a pair need not use the same details.
            this.items.add(this.getString(2131820925, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
            this.items.add(this.getString(2131820926, this.detail1, this.detail4, this.detail6));
         } else if (true == keyDetails.getStateFlag61()) {
            this.items.add(this.getString(2131820905, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items.add(this.getString(2131820906, this.detail1, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag23()) {
            // The same field may be passed several times, here detail4 six times, because the
            // format consumes one argument for each placeholder it fills.
            this.items
               .add(
                  this.getString(
                     2131821217,
                     this.detail1,
                     this.detail4,
                     this.detail4,
                     this.detail4,
                     this.detail4,
                     this.detail5,
                     this.detail6,
                     this.detail4,
                     this.detail4,
                     this.detail7
                  )
               );
            // The second template of this pair takes eight arguments where the first takes ten.
            // Only the count and order need to match this resource.
            this.items
               .add(
                  this.getString(
                     2131821218,
                     this.detail1,
                     this.detail4,
                     this.detail4,
                     this.detail5,
                     this.detail4,
                     this.detail4,
                     this.detail4,
                     this.detail7
                  )
               );
         } else if (true == keyDetails.getStateFlag24()) {
            this.items
               .add(
                  this.getString(2131820606, this.detail1, this.detail2, this.detail3, this.detail4, this.detail5, this.detail6)
               );
            this.items
               .add(this.getString(2131820607, this.detail1, this.detail2, this.detail3, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag22()) {
            this.items
               .add(this.getString(2131820603, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
            this.items
               .add(this.getString(2131820604, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag20()) {
            // detail5 is passed twice, at the third and last argument positions, so both of those
            // placeholders show the same value.
            this.items
               .add(
                  this.getString(
                     2131820600,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail2,
                     this.detail3,
                     this.detail6,
                     this.detail7,
                     this.detail8,
                     this.detail5
                  )
               );
            this.items
               .add(
                  this.getString(
                     2131820601,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail2,
                     this.detail3,
                     this.detail5,
                     this.detail8
                  )
               );
         } else if (true == keyDetails.getStateFlag26()) {
            this.items.add(this.getString(2131820609, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131820610, this.detail1, this.detail5));
         } else if (true == keyDetails.getStateFlag19()) {
            // This template takes detail1 through detail8 in plain ascending order, unlike most
            // branches, which skip or repeat fields.
            this.items
               .add(
                  this.getString(
                     2131821197,
                     this.detail1,
                     this.detail2,
                     this.detail3,
                     this.detail4,
                     this.detail5,
                     this.detail6,
                     this.detail7,
                     this.detail8
                  )
               );
            this.items
               .add(this.getString(2131821198, this.detail1, this.detail2, this.detail3, this.detail4, this.detail8));
         } else if (true == keyDetails.getStateFlag06()) {
            this.items.add(this.getString(2131820968, this.detail1, this.detail4, this.detail2, this.detail5, this.detail6));
            this.items.add(this.getString(2131820969, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag17()) {
            this.items.add(this.getString(2131821194, this.detail4, this.detail6, this.detail5, this.detail7));
            this.items
               .add(
                  this.getString(
                     2131821195,
                     this.detail1,
                     this.detail7,
                     this.detail4,
                     this.detail4,
                     this.detail6,
                     this.detail5,
                     this.detail7
                  )
               );
         } else if (true == keyDetails.getStateFlag62()) {
            // This pair mirrors the first pair in buildStoreLines. Its second template is the one
            // that brings in detail9 and detail10.
            this.items
               .add(
                  this.getString(
                     2131820918,
                     this.detail4,
                     this.detail1,
                     this.detail1,
                     this.detail5,
                     this.detail1,
                     this.detail6,
                     this.detail7,
                     this.detail1,
                     this.detail8
                  )
               );
            // This template starts with detail9 and also uses detail10, neither of which the first
            // template of the pair receives.
            this.items
               .add(
                  this.getString(
                     2131820919,
                     this.detail9,
                     this.detail4,
                     this.detail1,
                     this.detail1,
                     this.detail5,
                     this.detail1,
                     this.detail10,
                     this.detail1,
                     this.detail8
                  )
               );
         } else if (true == keyDetails.getStateFlag18()) {
            // Twelve arguments, with detail1 passed five times and detail5 three times. Each
            // occurrence fills its own placeholder.
            this.items
               .add(
                  this.getString(
                     2131820914,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail1,
                     this.detail5,
                     this.detail1,
                     this.detail6,
                     this.detail7,
                     this.detail1,
                     this.detail5,
                     this.detail1,
                     this.detail8
                  )
               );
            this.items
               .add(
                  this.getString(
                     2131820915,
                     this.detail9,
                     this.detail1,
                     this.detail5,
                     this.detail4,
                     this.detail5,
                     this.detail1,
                     this.detail1,
                     this.detail8
                  )
               );
         } else if (true == keyDetails.getStateFlag05()) {
            this.items
               .add(this.getString(2131820964, this.detail1, this.detail4, this.detail5, this.detail6, this.detail7));
            this.items
               .add(this.getString(2131820965, this.detail1, this.detail4, this.detail5, this.detail6, this.detail7));
         } else if (true == keyDetails.getStateFlag04()) {
            this.items.add(this.getString(2131820961, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131820962, this.detail1, this.detail4, this.detail7, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag25()) {
            this.items.add(this.getString(2131821228, this.detail1, this.detail4));
            this.items.add(this.getString(2131821229, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag10()) {
            this.items.add(this.getString(2131821055, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131821056, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag09()) {
            this.items.add(this.getString(2131821052, this.detail1, this.detail4, this.detail5));
            this.items
               .add(
                  this.getString(2131821053, this.detail1, this.detail2, this.detail3, this.detail4, this.detail5)
               );
         } else if (true == keyDetails.getStateFlag11()) {
            this.items
               .add(this.getString(2131821058, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131821059, this.detail1, this.detail2, this.detail6));
         } else if (true == keyDetails.getStateFlag60()) {
            this.items.add(this.getString(2131820900, this.detail1, this.detail4));
            this.items.add(this.getString(2131820901, this.detail4));
         } else if (true == keyDetails.getStateFlag59()) {
            this.items.add(this.getString(2131820898, this.detail1, this.detail4));
            this.items.add(this.getString(2131820899, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag32()) {
            this.items
               .add(this.getString(2131821265, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
            this.items
               .add(this.getString(2131821266, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
         } else if (true == keyDetails.getStateFlag34()) {
            this.items.add(this.getString(2131821267, this.detail1, this.detail2, this.detail4));
            this.items.add(this.getString(2131821268, this.detail1, this.detail2, this.detail4));
         } else if (true == keyDetails.getStateFlag01()) {
            this.items.add(this.getString(2131820941, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131820942, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag65()) {
            this.items.add(this.getString(2131820939, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131820940, this.detail1, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag02()) {
            this.items.add(this.getString(2131820943, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131820944, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag64()) {
            this.items.add(this.getString(2131820936, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131820937, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag27()) {
            this.items.add(this.getString(2131820640, this.detail1, this.detail4, this.detail5, this.detail6));
            this.items.add(this.getString(2131820641, this.detail1, this.detail4, this.detail6));
         } else if (true == keyDetails.getStateFlag31()) {
            this.items.add(this.getString(2131820644, this.detail1, this.detail4, this.detail2, this.detail5));
            this.items.add(this.getString(2131820645, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag33()) {
            this.items.add(this.getString(2131820646, this.detail1, this.detail4));
            this.items.add(this.getString(2131820647, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag29()) {
            this.items.add(this.getString(2131820642, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131820643, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag28()) {
            this.items.add(this.getString(2131821246, this.detail1, this.detail4, this.detail3, this.detail5));
            this.items.add(this.getString(2131821247, this.detail1, this.detail4, this.detail3, this.detail5));
         } else {
            // This is the last inner case of the flag39 group. If flag30 is also false, the method
            // returns with nothing added.
            if (true != keyDetails.getStateFlag30()) {
               return;
            }

            // This branch adds only one template, so the list has a single entry and position 0 is
            // the only thing that can be copied.
            this.items.add(this.getString(2131821252, this.detail1, this.detail4, this.detail5));
         }
      } else if (true == keyDetails.getStateFlag21()) {
         // This group is reached only when flag39 is false. Its templates mostly use detail1 and
         // detail4, and some use detail1 alone.
         if (true == keyDetails.getStateFlag35()) {
            this.items.add(this.getString(2131820657, this.detail1, this.detail4));
            this.items.add(this.getString(2131820658, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag38()) {
            // This pair receives only detail1, so no other detail value affects its output.
            this.items.add(this.getString(2131820661, this.detail1));
            this.items.add(this.getString(2131820662, this.detail1));
         } else if (true == keyDetails.getStateFlag37()) {
            this.items.add(this.getString(2131820659, this.detail1, this.detail4));
            this.items.add(this.getString(2131820660, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag13()) {
            this.items.add(this.getString(2131821163, this.detail1, this.detail4));
            this.items.add(this.getString(2131821164, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag15()) {
            this.items.add(this.getString(2131821167, this.detail1));
            this.items.add(this.getString(2131821168, this.detail1));
         } else if (true == keyDetails.getStateFlag14()) {
            this.items.add(this.getString(2131821165, this.detail1, this.detail4));
            this.items.add(this.getString(2131821166, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag40()) {
            this.items.add(this.getString(2131821343, this.detail1, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131821344, this.detail1, this.detail4, this.detail5));
         } else if (true == keyDetails.getStateFlag07()) {
            this.items.add(this.getString(2131820973, this.detail1, this.detail4));
            this.items.add(this.getString(2131820974, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag08()) {
            this.items.add(this.getString(2131820975, this.detail1));
            this.items.add(this.getString(2131820976, this.detail1));
         } else if (true == keyDetails.getStateFlag03()) {
            this.items.add(this.getString(2131820957, this.detail1, this.detail4));
            this.items.add(this.getString(2131820958, this.detail1, this.detail4));
         } else {
            // If no inner flag of this group is true, the method returns and the screen shows an
            // empty list.
            if (true != keyDetails.getStateFlag58()) {
               return;
            }

            this.items.add(this.getString(2131820767, this.detail1, this.detail4, this.detail5));
            this.items.add(this.getString(2131820768, this.detail1, this.detail5));
         }
      } else {
         // This is the third and last outer group. Because flag39 and flag21 were both false,
         // flag41 alone decides whether anything is added.
         if (true != keyDetails.getStateFlag41()) {
            return;
         }

         if (true == keyDetails.getStateFlag36()) {
            this.items.add(this.getString(2131821301, this.detail1, this.detail4, this.detail5, this.detail7));
            this.items
               .add(this.getString(2131821302, this.detail1, this.detail4, this.detail6, this.detail7));
         } else if (true == keyDetails.getStateFlag16()) {
            this.items
               .add(this.getString(2131821190, this.detail1, this.detail4, this.detail6, this.detail7, this.detail8));
            this.items
               .add(this.getString(2131821191, this.detail5, this.detail4, this.detail6, this.detail1, this.detail8));
         } else if (true == keyDetails.getStateFlag50()) {
            this.items.add(this.getString(2131820752, this.detail1));
            this.items.add(this.getString(2131820753, this.detail1));
         } else if (true == keyDetails.getStateFlag45()) {
            this.items.add(this.getString(2131820728, this.detail1, this.detail4));
            this.items.add(this.getString(2131820729, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag55()) {
            this.items.add(this.getString(2131820736, this.detail1, this.detail4));
            this.items.add(this.getString(2131820737, this.detail1, this.detail4));
         } else if (true == keyDetails.getStateFlag43()) {
            // This branch adds a single template, so only position 0 exists for copying.
            this.items.add(this.getString(2131820727, this.detail1, this.detail2, this.detail3, this.detail4));
         } else if (true == keyDetails.getStateFlag53()) {
            // detail2 is passed first here, ahead of detail1, so the first placeholder of this
            // resource receives the second detail.
            this.items
               .add(
                  this.getString(
                     2131820742,
                     this.detail2,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail6,
                     this.detail7,
                     this.detail8,
                     this.detail9
                  )
               );
            // This template uses detail10, which is read from the Et10 extra like the other
            // fields.
            this.items
               .add(
                  this.getString(
                     2131820743,
                     this.detail2,
                     this.detail3,
                     this.detail10,
                     this.detail1,
                     this.detail5,
                     this.detail8,
                     this.detail9
                  )
               );
         } else if (true == keyDetails.getStateFlag47()) {
            this.items
               .add(
                  this.getString(
                     2131820730,
                     this.detail1,
                     this.detail1,
                     this.detail5,
                     this.detail3,
                     this.detail2,
                     this.detail6,
                     this.detail7
                  )
               );
            // Eleven arguments, with detail2, detail3 and detail4 each repeated, so the resource
            // has as many placeholders as values passed.
            this.items
               .add(
                  this.getString(
                     2131820731,
                     this.detail1,
                     this.detail5,
                     this.detail4,
                     this.detail2,
                     this.detail3,
                     this.detail2,
                     this.detail3,
                     this.detail6,
                     this.detail4,
                     this.detail7,
                     this.detail4
                  )
               );
         } else if (true == keyDetails.getStateFlag52()) {
            this.items
               .add(
                  this.getString(
                     2131820740,
                     this.detail1,
                     this.detail4,
                     this.detail2,
                     this.detail5,
                     this.detail6,
                     this.detail7
                  )
               );
            this.items
               .add(
                  this.getString(
                     2131820741,
                     this.detail1,
                     this.detail8,
                     this.detail5,
                     this.detail6,
                     this.detail7
                  )
               );
         } else if (true == keyDetails.getStateFlag48()) {
            // The first template of this pair takes only detail4 and detail5, while the second
            // takes six values, including detail6 twice.
            this.items.add(this.getString(2131820732, this.detail4, this.detail5));
            this.items
               .add(
                  this.getString(
                     2131820733,
                     this.detail1,
                     this.detail5,
                     this.detail6,
                     this.detail6,
                     this.detail4,
                     this.detail7
                  )
               );
         } else if (true == keyDetails.getStateFlag54()) {
            this.items.add(this.getString(2131820744, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
            this.items
               .add(this.getString(2131820745, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
         } else if (true == keyDetails.getStateFlag57()) {
            this.items.add(this.getString(2131820748, this.detail1, this.detail1, this.detail4, this.detail3));
            this.items
               .add(
                  this.getString(2131820749, this.detail5, this.detail1, this.detail6, this.detail7, this.detail8, this.detail7)
               );
         } else if (true == keyDetails.getStateFlag56()) {
            this.items
               .add(this.getString(2131820746, this.detail1, this.detail4, this.detail2, this.detail3, this.detail5, this.detail7));
            this.items
               .add(
                  this.getString(
                     2131820747,
                     this.detail1,
                     this.detail5,
                     this.detail4,
                     this.detail2,
                     this.detail3,
                     this.detail4,
                     this.detail5,
                     this.detail6,
                     this.detail7
                  )
               );
         } else if (true == keyDetails.getStateFlag49()) {
            this.items
               .add(
                  this.getString(
                     2131820734,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail4,
                     this.detail4,
                     this.detail6,
                     this.detail7,
                     this.detail4
                  )
               );
            this.items
               .add(
                  this.getString(
                     2131820735,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail4,
                     this.detail6,
                     this.detail7,
                     this.detail4
                  )
               );
         } else {
            // This is the final fallback. With flag51 false, the third group adds nothing.
            if (true != keyDetails.getStateFlag51()) {
               return;
            }

            // Five arguments drawn from just two fields, detail1 and detail4, in the order the
            // format expects.
            this.items.add(this.getString(2131820738, this.detail1, this.detail4, this.detail4, this.detail1, this.detail4));
            this.items
               .add(
                  this.getString(
                     2131820739,
                     this.detail1,
                     this.detail4,
                     this.detail5,
                     this.detail4,
                     this.detail6,
                     this.detail5,
                     this.detail4,
                     this.detail4,
                     this.detail7
                  )
               );
         }
      }
   }

   /**
    * Must run before either builder method, because both format their strings from the fields set
    * here. A missing string extra yields null, a missing boolean yields false, and a missing int
    * yields the given default.
    */
   private final void readIntentExtras() {
      // Reading this flag here, before onCreate branches on it, is what lets a caller open the
      // screen in stored-entry mode.
      this.storeBox = this.getIntent().getBooleanExtra("StoreBox", false);
      this.subcategory = this.getIntent().getStringExtra("Subcategory");
      this.subDefaultCategory = this.getIntent().getStringExtra("SubDefultCategory");
      this.purposeCategory = this.getIntent().getStringExtra("PurposeCategory");
      this.detail1 = this.getIntent().getStringExtra("Et1");
      this.detail2 = this.getIntent().getStringExtra("Et2");
      this.detail3 = this.getIntent().getStringExtra("Et3");
      this.detail4 = this.getIntent().getStringExtra("Et4");
      this.detail5 = this.getIntent().getStringExtra("Et5");
      this.detail6 = this.getIntent().getStringExtra("Et6");
      this.detail7 = this.getIntent().getStringExtra("Et7");
      this.detail8 = this.getIntent().getStringExtra("Et8");
      this.detail9 = this.getIntent().getStringExtra("Et9");
      this.detail10 = this.getIntent().getStringExtra("Et10");
      this.boomExtra = this.getIntent().getStringExtra("BOOOM");
      // The default of 0 applies when the caller did not pass this int extra.
      this.savedPosition = this.getIntent().getIntExtra("SavePostion", 0);
   }

   /**
    * True when position lies inside the inclusive range bounded by the two layout manager values.
    * The cast holds only after setupAdapter has installed a LinearLayoutManager on the list.
    */
   private final boolean isPositionVisible(int position) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
      // Example: if items 2 to 3 are on screen, position 1 gives false and positions 2 and 3 give
      // true. When nothing is laid out, both calls return RecyclerView.NO_POSITION (-1), so
      // position 0 gives false.
      return layoutManager.findFirstVisibleItemPosition() <= position && position <= layoutManager.findLastVisibleItemPosition();
   }

   /**
    * "Copied Text" is the label stored with
    * the clip, not its content. Setting the clip replaces whatever was on the clipboard before.
    */
   private final void copyToClipboard(Context context, String text) {
      ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
   }

   // Fills the template list by matching the purpose category of a stored entry.
   public void buildStoreLines() {
      // Each branch tests whether purposeCategory contains the current-configuration text of a
      // string resource. The chain stops at the first match, so if the category contains two of
      // these texts, the earlier branch wins. If nothing matches, the method returns with items
      // empty. The test is substring containment, not equality, so a longer category name still
      // matches.
      if (this.purposeCategory.contains(this.getString(2131820917))) {
         // This is the same template pair and argument order that buildLines adds under flag62.
         this.items
            .add(
               this.getString(
                  2131820918,
                  this.detail4,
                  this.detail1,
                  this.detail1,
                  this.detail5,
                  this.detail1,
                  this.detail6,
                  this.detail7,
                  this.detail1,
                  this.detail8
               )
            );
         this.items
            .add(
               this.getString(
                  2131820919,
                  this.detail9,
                  this.detail4,
                  this.detail1,
                  this.detail1,
                  this.detail5,
                  this.detail1,
                  this.detail10,
                  this.detail1,
                  this.detail8
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820913))) {
         // This pair matches the flag18 branch of buildLines, with twelve arguments for the first
         // template and eight for the second.
         this.items
            .add(
               this.getString(
                  2131820914,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail1,
                  this.detail5,
                  this.detail1,
                  this.detail6,
                  this.detail7,
                  this.detail1,
                  this.detail5,
                  this.detail1,
                  this.detail8
               )
            );
         this.items
            .add(
               this.getString(
                  2131820915,
                  this.detail9,
                  this.detail1,
                  this.detail5,
                  this.detail4,
                  this.detail5,
                  this.detail1,
                  this.detail1,
                  this.detail8
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131821065))) {
         // As in buildLines, the first entry of this pair is fetched without arguments, so nothing
         // is inserted into it.
         this.items.add(this.getString(2131821063));
         this.items
            .add(
               this.getString(
                  2131821064,
                  this.detail5,
                  this.detail4,
                  this.detail1,
                  this.detail6,
                  this.detail4,
                  this.detail7,
                  this.detail8
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131821356))) {
         this.items.add(this.getString(2131821357, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131821358, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131821353))) {
         this.items.add(this.getString(2131821354, this.detail1, this.detail4, this.detail6));
         this.items.add(this.getString(2131821355, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131821350))) {
         this.items.add(this.getString(2131821351, this.detail1, this.detail4));
         this.items.add(this.getString(2131821352, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820963))) {
         this.items.add(this.getString(2131820964, this.detail1, this.detail4, this.detail5, this.detail6, this.detail7));
         this.items
            .add(this.getString(2131820965, this.detail1, this.detail4, this.detail5, this.detail6, this.detail7));
      } else if (this.purposeCategory.contains(this.getString(2131820960))) {
         this.items.add(this.getString(2131820961, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items
            .add(this.getString(2131820962, this.detail1, this.detail4, this.detail7, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131821227))) {
         this.items.add(this.getString(2131821228, this.detail1, this.detail4));
         this.items.add(this.getString(2131821229, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131821054))) {
         this.items.add(this.getString(2131821055, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items
            .add(this.getString(2131821056, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131821051))) {
         this.items.add(this.getString(2131821052, this.detail1, this.detail4, this.detail5));
         this.items
            .add(
               this.getString(2131821053, this.detail1, this.detail2, this.detail3, this.detail4, this.detail5)
            );
      } else if (this.purposeCategory.contains(this.getString(2131821057))) {
         this.items.add(this.getString(2131821058, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
         this.items.add(this.getString(2131821059, this.detail1, this.detail2, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820562))) {
         // The second template of this pair takes only detail4, so detail1 appears only in the
         // first entry.
         this.items.add(this.getString(2131820900, this.detail1, this.detail4));
         this.items.add(this.getString(2131820901, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820561))) {
         this.items.add(this.getString(2131820898, this.detail1, this.detail4));
         this.items.add(this.getString(2131820899, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820569))) {
         this.items.add(this.getString(2131821265, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
         this.items
            .add(this.getString(2131821266, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820570))) {
         this.items.add(this.getString(2131821267, this.detail1, this.detail2, this.detail4));
         this.items.add(this.getString(2131821268, this.detail1, this.detail2, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820924))) {
         this.items.add(this.getString(2131820925, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
         this.items.add(this.getString(2131820926, this.detail1, this.detail4, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820904))) {
         this.items.add(this.getString(2131820905, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items.add(this.getString(2131820906, this.detail1, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131821216))) {
         // detail4 is passed six times to fill that many placeholders, the same as the matching
         // buildLines branch.
         this.items
            .add(
               this.getString(
                  2131821217,
                  this.detail1,
                  this.detail4,
                  this.detail4,
                  this.detail4,
                  this.detail4,
                  this.detail5,
                  this.detail6,
                  this.detail4,
                  this.detail4,
                  this.detail7
               )
            );
         this.items
            .add(
               this.getString(
                  2131821218,
                  this.detail1,
                  this.detail4,
                  this.detail4,
                  this.detail5,
                  this.detail4,
                  this.detail4,
                  this.detail4,
                  this.detail7
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820605))) {
         this.items
            .add(
               this.getString(2131820606, this.detail1, this.detail2, this.detail3, this.detail4, this.detail5, this.detail6)
            );
         this.items
            .add(this.getString(2131820607, this.detail1, this.detail2, this.detail3, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820602))) {
         this.items
            .add(this.getString(2131820603, this.detail1, this.detail4, this.detail5, this.detail2, this.detail6));
         this.items.add(this.getString(2131820604, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820599))) {
         this.items
            .add(
               this.getString(
                  2131820600,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail2,
                  this.detail3,
                  this.detail6,
                  this.detail7,
                  this.detail8,
                  this.detail5
               )
            );
         this.items
            .add(
               this.getString(
                  2131820601,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail2,
                  this.detail3,
                  this.detail5,
                  this.detail8
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820608))) {
         this.items.add(this.getString(2131820609, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131820610, this.detail1, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131820648))) {
         this.items.add(this.getString(2131820941, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items
            .add(this.getString(2131820942, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820563))) {
         this.items.add(this.getString(2131820939, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items
            .add(this.getString(2131820940, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820651))) {
         this.items.add(this.getString(2131820943, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131820944, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131820638))) {
         this.items.add(this.getString(2131820936, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131820937, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131820545))) {
         this.items.add(this.getString(2131820640, this.detail1, this.detail4, this.detail5, this.detail6));
         this.items.add(this.getString(2131820641, this.detail1, this.detail4, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820692))) {
         this.items.add(this.getString(2131820644, this.detail1, this.detail4, this.detail2, this.detail5));
         this.items.add(this.getString(2131820645, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131821253))) {
         this.items.add(this.getString(2131820646, this.detail1, this.detail4));
         this.items.add(this.getString(2131820647, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820650))) {
         this.items.add(this.getString(2131820642, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131820643, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131821254))) {
         this.items.add(this.getString(2131821246, this.detail1, this.detail4, this.detail3, this.detail5));
         this.items
            .add(this.getString(2131821247, this.detail1, this.detail4, this.detail3, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131821255))) {
         // This category yields a single template, so the list holds one entry at position 0.
         this.items.add(this.getString(2131821252, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131821196))) {
         this.items
            .add(
               this.getString(
                  2131821197,
                  this.detail1,
                  this.detail2,
                  this.detail3,
                  this.detail4,
                  this.detail5,
                  this.detail6,
                  this.detail7,
                  this.detail8
               )
            );
         this.items
            .add(this.getString(2131821198, this.detail1, this.detail2, this.detail3, this.detail4, this.detail8));
      } else if (this.purposeCategory.contains(this.getString(2131820967))) {
         this.items.add(this.getString(2131820968, this.detail1, this.detail4, this.detail2, this.detail5, this.detail6));
         this.items.add(this.getString(2131820969, this.detail1, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131821193))) {
         this.items.add(this.getString(2131821194, this.detail4, this.detail6, this.detail5, this.detail7));
         this.items
            .add(
               this.getString(
                  2131821195,
                  this.detail1,
                  this.detail7,
                  this.detail4,
                  this.detail4,
                  this.detail6,
                  this.detail5,
                  this.detail7
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820546))) {
         // From here on, the branches match the resource pairs of the flag21 and flag41 groups in
         // buildLines, though the branches are tried in a different order here.
         this.items.add(this.getString(2131820657, this.detail1, this.detail4));
         this.items.add(this.getString(2131820658, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820548))) {
         this.items.add(this.getString(2131820661, this.detail1));
         this.items.add(this.getString(2131820662, this.detail1));
      } else if (this.purposeCategory.contains(this.getString(2131820547))) {
         this.items.add(this.getString(2131820659, this.detail1, this.detail4));
         this.items.add(this.getString(2131820660, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820566))) {
         this.items.add(this.getString(2131821163, this.detail1, this.detail4));
         this.items.add(this.getString(2131821164, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820568))) {
         this.items.add(this.getString(2131821167, this.detail1));
         this.items.add(this.getString(2131821168, this.detail1));
      } else if (this.purposeCategory.contains(this.getString(2131820567))) {
         this.items.add(this.getString(2131821165, this.detail1, this.detail4));
         this.items.add(this.getString(2131821166, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820571))) {
         this.items.add(this.getString(2131821343, this.detail1, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131821344, this.detail1, this.detail4, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131820564))) {
         this.items.add(this.getString(2131820973, this.detail1, this.detail4));
         this.items.add(this.getString(2131820974, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820565))) {
         this.items.add(this.getString(2131820975, this.detail1));
         this.items.add(this.getString(2131820976, this.detail1));
      } else if (this.purposeCategory.contains(this.getString(2131820956))) {
         this.items.add(this.getString(2131820957, this.detail1, this.detail4));
         this.items.add(this.getString(2131820958, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820766))) {
         this.items.add(this.getString(2131820767, this.detail1, this.detail4, this.detail5));
         this.items.add(this.getString(2131820768, this.detail1, this.detail5));
      } else if (this.purposeCategory.contains(this.getString(2131820554))) {
         this.items.add(this.getString(2131820752, this.detail1));
         this.items.add(this.getString(2131820753, this.detail1));
      } else if (this.purposeCategory.contains(this.getString(2131820751))) {
         this.items.add(this.getString(2131820728, this.detail1, this.detail4));
         this.items.add(this.getString(2131820729, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820553))) {
         this.items.add(this.getString(2131820736, this.detail1, this.detail4));
         this.items.add(this.getString(2131820737, this.detail1, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131821300))) {
         this.items.add(this.getString(2131821301, this.detail1, this.detail4, this.detail5, this.detail7));
         this.items
            .add(this.getString(2131821302, this.detail1, this.detail4, this.detail6, this.detail7));
      } else if (this.purposeCategory.contains(this.getString(2131820549))) {
         // This category yields only one template, leaving position 0 as the only copy target.
         this.items.add(this.getString(2131820727, this.detail1, this.detail2, this.detail3, this.detail4));
      } else if (this.purposeCategory.contains(this.getString(2131820557))) {
         // This template uses detail9, and the second one of the pair uses detail10. Both fields
         // are null unless the Et9 and Et10 extras were sent.
         this.items
            .add(
               this.getString(
                  2131820742,
                  this.detail2,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail6,
                  this.detail7,
                  this.detail8,
                  this.detail9
               )
            );
         this.items
            .add(
               this.getString(
                  2131820743,
                  this.detail2,
                  this.detail3,
                  this.detail10,
                  this.detail1,
                  this.detail5,
                  this.detail8,
                  this.detail9
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820550))) {
         this.items
            .add(
               this.getString(
                  2131820730,
                  this.detail1,
                  this.detail1,
                  this.detail5,
                  this.detail3,
                  this.detail2,
                  this.detail6,
                  this.detail7
               )
            );
         this.items
            .add(
               this.getString(
                  2131820731,
                  this.detail1,
                  this.detail5,
                  this.detail4,
                  this.detail2,
                  this.detail3,
                  this.detail2,
                  this.detail3,
                  this.detail6,
                  this.detail4,
                  this.detail7,
                  this.detail4
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820556))) {
         this.items
            .add(
               this.getString(
                  2131820740,
                  this.detail1,
                  this.detail4,
                  this.detail2,
                  this.detail5,
                  this.detail6,
                  this.detail7
               )
            );
         this.items
            .add(
               this.getString(
                  2131820741,
                  this.detail1,
                  this.detail8,
                  this.detail5,
                  this.detail6,
                  this.detail7
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820551))) {
         this.items.add(this.getString(2131820732, this.detail4, this.detail5));
         this.items
            .add(
               this.getString(
                  2131820733,
                  this.detail1,
                  this.detail5,
                  this.detail6,
                  this.detail6,
                  this.detail4,
                  this.detail7
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131820558))) {
         this.items
            .add(this.getString(2131820744, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
         this.items
            .add(this.getString(2131820745, this.detail1, this.detail2, this.detail4, this.detail5, this.detail6));
      } else if (this.purposeCategory.contains(this.getString(2131820560))) {
         this.items.add(this.getString(2131820748, this.detail1, this.detail1, this.detail4, this.detail3));
         this.items
            .add(
               this.getString(2131820749, this.detail5, this.detail1, this.detail6, this.detail7, this.detail8, this.detail7)
            );
      } else if (this.purposeCategory.contains(this.getString(2131820559))) {
         this.items
            .add(this.getString(2131820746, this.detail1, this.detail4, this.detail2, this.detail3, this.detail5, this.detail7));
         this.items
            .add(
               this.getString(
                  2131820747,
                  this.detail1,
                  this.detail5,
                  this.detail4,
                  this.detail2,
                  this.detail3,
                  this.detail4,
                  this.detail5,
                  this.detail6,
                  this.detail7
               )
            );
      } else if (this.purposeCategory.contains(this.getString(2131821189))) {
         this.items
            .add(this.getString(2131821190, this.detail1, this.detail4, this.detail6, this.detail7, this.detail8));
         this.items
            .add(this.getString(2131821191, this.detail5, this.detail4, this.detail6, this.detail1, this.detail8));
      } else if (this.purposeCategory.contains(this.getString(2131820552))) {
         this.items
            .add(
               this.getString(
                  2131820734,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail4,
                  this.detail4,
                  this.detail6,
                  this.detail7,
                  this.detail4
               )
            );
         this.items
            .add(
               this.getString(
                  2131820735,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail4,
                  this.detail6,
                  this.detail7,
                  this.detail4
               )
            );
      } else {
         // This is the last category test. Without a match, the method returns and the screen
         // shows no templates.
         if (!this.purposeCategory.contains(this.getString(2131820555))) {
            return;
         }

         // Five arguments taken from only detail1 and detail4, repeated in the positions the
         // format expects.
         this.items.add(this.getString(2131820738, this.detail1, this.detail4, this.detail4, this.detail1, this.detail4));
         this.items
            .add(
               this.getString(
                  2131820739,
                  this.detail1,
                  this.detail4,
                  this.detail5,
                  this.detail4,
                  this.detail6,
                  this.detail5,
                  this.detail4,
                  this.detail4,
                  this.detail7
               )
            );
      }
   }

   /**
    * Must run after onCreate has found recyclerView and a builder has filled items, because the
    * adapter is given the list as it is at this moment.
    */
   public final void setupAdapter() {
      // Horizontal, and false keeps the normal order, so the templates scroll sideways left to
      // right.
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
      // The click listener is an anonymous class bound to this activity, so a tap updates this
      // instance's fields directly.
      this.recyclerView
         .setAdapter(new TemplateAdapter(this, this.items, new TemplateAdapter.OnTemplateClickListener() {
            @Override
            public void onTemplateClick(int position, String text, TemplateAdapter.TemplateViewHolder holder) {
               // The holder is stored for reference only. The copy path looks the holder up again
               // by position.
               Email_SendMailActivity.this.setSelectedHolder(holder);
               // This value is what onCopyClicked later uses to pick the template to copy.
               Email_SendMailActivity.this.setSelectedPosition(position);
            }
         }));
   }

   // Copies the selected template and stores it when its purpose category is not saved yet.
   public void onCopyClicked(Email_SendMailActivity activity, View v) {
      // Saved timestamp uses the default locale and a 12-hour hour with its AM/PM marker.
      SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy, h:mm a");
      // Calendar.getInstance uses the default time zone, so the saved time is local wall-clock
      // time.
      Calendar calendar = Calendar.getInstance();
      // The timestamp is computed on every click, before the visibility check, even when nothing
      // ends up being copied or saved.
      String current = dateFormat.format(calendar.getTime());

      // The activity argument and this are the same object when the copy button's listener makes
      // the call, so the mix of activity.* and this.* below reads one set of fields. If anything
      // in the block throws, the exception is caught and the click ends without a toast.
      try {
         // This returns a holder only when the adapter position is currently laid out. The
         // visibility test below decides whether that holder is used.
         TemplateAdapter.TemplateViewHolder holder = (TemplateAdapter.TemplateViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(activity.selectedPosition);
         // Example: with the default position 0 and the list scrolled so that items 1 and 2 are
         // showing, this is false and the click does nothing.
         if (activity.isPositionVisible(activity.selectedPosition)) {
            // This is cleared before the copy itself, so from here on back and the back button
            // lead to Email_MainActivity.
            activity.canExit = false;
            // The text is read from the displayed view rather than from items, so what goes to the
            // clipboard is exactly what the holder shows.
            String copiedText = holder.textView.getText().toString();
            activity.copyToClipboard(activity, copiedText);
            // The store keeps at most one row per purpose category through this path. A later copy
            // for the same category still reaches the clipboard but leaves the first stored text
            // and time unchanged.
            if (!this.store.containsCategory(this.purposeCategory)) {
               // The argument order is subcategory, category, timestamp, the ten details in order,
               // and then the copied text. Any detail that was missing from the Intent is passed
               // as null.
               this.store.insertTemplate(
                  this.subcategory,
                  this.purposeCategory,
                  current,
                  this.detail1,
                  this.detail2,
                  this.detail3,
                  this.detail4,
                  this.detail5,
                  this.detail6,
                  this.detail7,
                  this.detail8,
                  this.detail9,
                  this.detail10,
                  copiedText
               );
            }

            // The toast is shown only after a successful copy.
            Toast.makeText(activity, activity.getString(2131820722), Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Called from the adapter's click listener that setupAdapter installs.
    */
   public final void setSelectedHolder(TemplateAdapter.TemplateViewHolder holder) {
      selectedHolder = holder;
   }

   /**
    * Called from the same listener. The value is not checked against the list size here.
    */
   public final void setSelectedPosition(int position) {
      selectedPosition = position;
   }

   @Override
   public void onBackPressed() {
      // Until a copy succeeds, back takes the default route to whatever screen lies beneath this
      // one.
      if (this.canExit) {
         super.onBackPressed();
      } else {
         // After a copy, back opens Email_MainActivity as a new activity instead of returning to
         // the previous screen.
         Intent intent = new Intent(this, Email_MainActivity.class);
         this.startActivity(intent);
         // finish removes this screen, so pressing back from the main screen does not come back
         // here.
         this.finish();
         Bundle bundle = new Bundle();
         // The analytics event is logged only on this redirect path, not when the default back
         // action runs.
         Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onBackPressed", bundle);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The order below matters. The layout is set before the views are found, the extras are read
      // before a builder runs, and the adapter is attached after the list is filled.
      super.onCreate(savedInstanceState);
      // The status bar is colored from a color resource that ContextCompat resolves for the
      // current theme.
      this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131034934));
      // The light status bar flag draws dark status bar icons over the colored bar.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      // The views must be inflated before the findViewById calls below, or those calls would
      // return null.
      this.setContentView(2131492929);
      this.backButton = this.findViewById(2131296519);
      this.recyclerView = this.findViewById(2131296860);
      this.copyButton = this.findViewById(2131296689);
      // The button calls onBackPressed instead of finishing directly, so it follows the same
      // canExit rule as the system back action.
      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            Email_SendMailActivity.this.onBackPressed();
         }
      });
      // The store exists before the copy listener is set, so onCopyClicked can use it on the first
      // click.
      this.store = new TemplateDatabase(this);
      this.readIntentExtras();
      // Exactly one builder runs, chosen by the StoreBox extra that readIntentExtras has just
      // read.
      if (this.storeBox) {
         this.buildStoreLines();
      } else {
         this.buildLines();
      }

      // This is attached only after items has been filled, so the adapter is created over the
      // finished list.
      this.setupAdapter();
      // The listener passes this activity as the first argument, which makes activity and this the
      // same object inside onCopyClicked.
      this.copyButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Email_SendMailActivity.this.onCopyClicked(Email_SendMailActivity.this, it);
         }
      });
      Bundle bundle = new Bundle();
      // Reads the static analytics field on Email_MyApplication and logs an event named after this
      // screen and callback, with an empty Bundle of parameters.
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onCreate", bundle);
   }

   @Override
   protected void onDestroy() {
      // The superclass is called first, then an event named for the callback is logged with an
      // empty Bundle.
      super.onDestroy();
      Bundle bundle = new Bundle();
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onDestroy", bundle);
   }

   @Override
   public void onPause() {
      // Logs on every pause, including the pause that comes before the redirect in onBackPressed
      // finishes this screen.
      super.onPause();
      Bundle bundle = new Bundle();
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onPause", bundle);
   }

   @Override
   public void onResume() {
      // Runs on first display and again on each return to this screen, so this event can be logged
      // many times per instance.
      super.onResume();
      Bundle bundle = new Bundle();
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onResume", bundle);
   }

   @Override
   protected void onStart() {
      // As in the other callbacks, the superclass runs first and then the named event is logged.
      super.onStart();
      Bundle bundle = new Bundle();
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onStart", bundle);
   }

   @Override
   protected void onStop() {
      // Logs when the screen is no longer visible, which also happens before onDestroy when it
      // finishes.
      super.onStop();
      Bundle bundle = new Bundle();
      Email_MyApplication.analytics.logEvent("Email_SendMailActivity_onStop", bundle);
   }
}
