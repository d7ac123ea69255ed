/*
 * Starts the main screen on the phone configuration, switches to the Mine tab and checks its rows:
 * which screen each opens, the feedback choice between a mail app and the clipboard, the unit
 * setting and the language change. start removes the apps folder, starts the app and finds the
 * single MineFragment's view, asserting it is shown, so every test begins on the Mine page. row
 * presses a view and text reads one, both by id inside that view.
 */
package com.rt.rtelabel.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.rt.rtelabel.R
import com.rt.rtelabel.SplashActivity
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.dialog.LanguageSetDialog
import com.rt.rtelabel.dialog.NewLabelDialog
import com.rt.rtelabel.dialog.SelectUnitDialog
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.server.StandInServerRule
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.fragment.HomeFragment
import com.rt.rtelabel.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE)
class MineTest {
    @get:Rule
    val standIn = StandInServerRule()
    private lateinit var main: MainActivity
    private lateinit var mine: View

    @Before
    fun start() {
        standIn.data.resolve("apps").toFile().deleteRecursively()
        allowAll()
        main = StartApp.start()
        main.window.decorView.withText(main.getString(R.string.main_mine)).tapUp()
        mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        assertTrue(mine.isShown)
    }

    private fun row(id: Int) = mine.requireViewById<View>(id).performClick()
    private fun text(id: Int) = mine.requireViewById<TextView>(id).text.toString()

    @Test
    fun eachRowOpensItsScreen() {
        // With no printer connected, the model row reads unconnect and pressing it opens the
        // printer search rather than the print settings.
        assertEquals(main.getString(R.string.unconnect), text(R.id.tvCurrentModel))
        row(R.id.llChangeMode) // no printer connected: the printer search
        assertEquals(SearchDeviceActivity::class.java.name, nextStarted().component?.className)

        row(R.id.llLanguage)
        popup<LanguageSetDialog>().dismiss()
        row(R.id.llUnit)
        popup<SelectUnitDialog>().dismiss()

        row(R.id.llAboutRt)
        assertEquals("https://www.printer-vendor.example/", nextStarted().getStringExtra("web_url"))

        row(R.id.llPolicy)
        // The policy screen is built from the started intent so its own entries can be pressed.
        // Each entry must start a screen whose intent carries its marker extra.
        val policy = Robolectric.buildActivity(PolicyAndAgreementActivity::class.java, nextStarted()).setup().get()
        policy.binding.llPolicy.performClick()
        assertTrue(nextStarted().hasExtra("app_policy"))
        policy.binding.llUserAgreement.performClick()
        assertTrue(nextStarted().hasExtra("user_agreement"))

        row(R.id.llHelper)
        val help = Robolectric.buildActivity(HelperActivity::class.java, nextStarted()).setup().get()
        help.binding.llSuggestion.performClick()
        val manual = nextStarted()
        assertEquals(FromUrlPdfActivity::class.java.name, manual.component?.className)
        assertTrue(manual.hasExtra("user_manual"))
    }

    @Test
    fun feedbackGoesToTheMailAppOrTheAddressIsCopied() {
        // With no activity registered for the mail intent, pressing feedback copies the address to
        // the clipboard instead, and the clipboard's first item must hold it.
        row(R.id.llSuggestion) // no mail app: the address is copied
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@labels.example", clip.primaryClip?.getItemAt(0)?.text)

        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Compose" } }
        // Both the mailto send intent and the launcher intent of the same package are made to
        // resolve. After that, the same row must start the send intent itself.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:support@labels.example")), mail)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.example.mail"), mail)
        row(R.id.llSuggestion)
        val sent = nextStarted()
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@labels.example", sent.action to sent.dataString)
    }

    @Test
    fun theUnitChangesHowSizesAreShown() {
        File(Configs.labelPathMine).mkdirs()
        // The template is written in mm as 50 by 30, so after the switch to mm its list row must
        // read 50mmx30mm.
        File(Configs.labelPathMine, "a.json").writeText(
            """{"labelViewBack":"","labelName":"A","labelWidth_MM":"50","labelHeight_MM":"30","labelWidth_INCH":"2","labelHeight_INCH":"1.2","timeStamp":1}"""
        )
        // With no unit chosen yet, the label reads inch.
        assertEquals("inch", text(R.id.tvUnit))
        row(R.id.llUnit)
        popup<SelectUnitDialog>().binding.mm.performClick()
        assertEquals("mm", text(R.id.tvUnit))

        main.binding.newLabel.performClick() // a new label is sized in mm now
        val newLabel = popup<NewLabelDialog>()
        // In mm, the new label dialog fills in 100 by 150 and its width label ends with (mm):. The
        // assertion message shows the actual text if this fails.
        assertEquals("100" to "150", newLabel.binding.etWidth.text.toString() to newLabel.binding.etHeight.text.toString())
        assertTrue(newLabel.binding.tvW.text.toString(), newLabel.binding.tvW.text.endsWith("(mm):"))
        newLabel.dismiss()

        main.window.decorView.withText(main.getString(R.string.main_home)).tapUp()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // the list is read again when a template tab is chosen
        val tabs = home.requireView().requireViewById<View>(R.id.tabLayout)
        // Switching to the history tab and back makes the home list read the template files again,
        // now showing sizes in the new unit.
        tabs.withText(main.getString(R.string.home_history_template)).tapUp()
        tabs.withText(main.getString(R.string.home_mine_template)).tapUp()
        val list = home.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.size)?.text == "50mmx30mm" } }
    }

    @Test
    fun theLanguageChosenIsAppliedAndTheAppStartsAgain() {
        row(R.id.llLanguage)
        // The language row is chosen by its shown text. Confirming applies the locale through
        // LanguageUtils, which is polled until it reports simplified Chinese.
        popup<LanguageSetDialog>().binding.recycleView.tapRow("中文")
        popup<ConfirmDialog>().requireViewById<View>(R.id.sure).performClick()
        waitUntil { LanguageUtils.getAppliedLanguage() == Locale.SIMPLIFIED_CHINESE }
        later(1000) // the app's resources take the language, then the app starts again
        // After the language change, the app must start again at SplashActivity.
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)

        // A fresh start must run with zh resources, and the Mine page must show the chosen
        // language's name.
        val again = StartApp.start()
        assertEquals("zh", again.resources.configuration.locales[0].language)
        again.window.decorView.withText(again.getString(R.string.main_mine)).tapUp()
        val mineAgain = again.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        assertEquals("中文", mineAgain.requireViewById<TextView>(R.id.languageValue).text.toString())
    }
}
