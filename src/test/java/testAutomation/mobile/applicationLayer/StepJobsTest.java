/*
 * Runs real Cucumber features end to end. Each run writes the given scenarios to a temporary
 * feature file, starts the StandIn server on a chosen screen and calls Cucumber's command-line
 * entry point. The glue is the step classes plus the package holding the GlobalHooks Before and
 * After hooks. Results are checked three ways: Cucumber's exit status, lines the server logged,
 * and the screen it ends on. Every scenario gets its own driver session from the hooks, and the
 * server is stopped after each test.
 */
package testAutomation.mobile.applicationLayer;

import static org.junit.Assert.assertEquals;
import static testAutomation.mobile.StandIn.assertLogged;

import io.cucumber.core.cli.Main;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;

import testAutomation.mobile.StandIn;

/**
 * Each step job as a user runs it: scenarios through Cucumber with the project's glue, against the
 * stand-in Appium server playing the example app from the screen the job starts on.
 */
public class StepJobsTest {

    @After
    public void stopStandIn() {
        // Stopping after every test frees port 4723 for the next start and destroys any driver
        // left from a run that failed.
        StandIn.stop();
    }

    /**
     * Writes one scenario with each step on its own "* " line, so scenario("a", "b") gives
     * "Scenario: job\n* a\n* b\n". The "*" keyword matches a step whatever its Given/When/And
     * annotation.
     */
    private static String scenario(String... steps) {
        return "Scenario: job\n* " + String.join("\n* ", steps) + "\n";
    }

    /** Cucumber's exit status: 0 when every scenario passed. */
    private static int run(String startScreen, String... scenarios) throws IOException {
        return runOn(StandIn.EXAMPLE_APP, startScreen, scenarios);
    }

    /**
     * The server is restarted on every call, so a test that runs twice starts its second run on
     * the new start screen and does not continue from where the first left off.
     */
    private static int runOn(String app, String startScreen, String... scenarios) throws IOException {
        StandIn.start(app, startScreen);
        Path feature = Files.createTempFile("job", ".feature");
        // All scenarios go under one Feature header. Each scenario string ends in a newline, so
        // plain concatenation keeps them apart.
        Files.write(feature, ("Feature: job\n" + String.join("", scenarios)).getBytes(StandardCharsets.UTF_8));
        // With --strict, a step text that matches no glue makes the run fail with status 1 rather
        // than pass. Without the pomBase glue the Before hook would not run and no driver would
        // exist.
        return Main.run(new String[] {"--strict", "--glue", "testAutomation.mobile.applicationLayer.tests",
                "--glue", "testAutomation.mobile.domainLayer.pomBase", feature.toString()}, StepJobsTest.class.getClassLoader());
    }

    @Test
    public void onboardingGrantsThePermissionsChoosesPreprodAndClosesTheHelpPage() throws IOException {
        // The exit status of 0 shows that the iOS environment step does not fail while the
        // platform is ANDROID.
        assertEquals(0, run("location-permission", scenario(
                "Uygulamanın cihaz konumuna erişimi için izin gerekliyse gerekli izin verilir",
                "Uygulamanın bildirim göndermesi için izin gerekliyse gerekli izin verilir",
                "Uygulamanın sms göndermesi için izin gerekliyse gerekli izin verilir",
                "Uygulamanın çağrıları yönetmesi için izin gerekliyse gerekli izin verilir",
                "Uygulamanın galeriye erişimi için izin gerekliyse gerekli izin verilir",
                "Android için PREPROD ortam seçimi yapılır",
                "IOS için PREPROD ortam seçimi yapılır",
                "Uygulama yardım sayfası çıkarsa kapatılır")));
        // assertLogged matches substrings, and the " -> screen x" suffix shows which screen each
        // click led to: host, then help, then welcome.
        assertLogged("click permission_allow_button -> screen host", "click tv_select_host_preprod",
                "click btn_select_host_start -> screen help", "click ivHelpClose -> screen welcome");
    }

    @Test
    public void onboardingOnIosGrantsThePermissionsAndChoosesPreprod() throws Exception {
        // The platform is changed in the shared Config before the run. The finally block restores
        // ANDROID, so later tests in the same JVM are unaffected even when this run fails.
        StandIn.setPlatform("IOS");
        try {
            assertEquals(0, runOn(StandIn.FRAMEWORK_APP, "ios-location-permission", scenario(
                    "Uygulamanın cihaz konumuna erişimi için izin gerekliyse gerekli izin verilir",
                    "Uygulamanın bildirim göndermesi için izin gerekliyse gerekli izin verilir",
                    "IOS için PREPROD ortam seçimi yapılır",
                    "Uygulama yardım sayfası çıkarsa kapatılır")));
        } finally {
            StandIn.setPlatform("ANDROID");
        }
        assertLogged("click TutorialView.btnClearCache", "click Preprod -> screen ios-help");
        // Ending on ios-welcome shows that the help-page step closed the iOS help screen.
        assertEquals("ios-welcome", StandIn.currentScreen());
    }

    @Test
    public void beforeLoginTheWelcomeAndConditionsPagesLeadToLogin() throws IOException {
        assertEquals(0, run("welcome", scenario(
                "Uygulama karşılama sayfasının açıldığı kontrol edilir",
                "Giriş yap butonuna tıklanır",
                "Koşullar ve yasal uyarılar sayfasının açıldığı kontrol edilir",
                "Koşullar ve yasal uyarılar sayfasında okudum, kabul ediyorum butonuna tıklanır")));
        assertEquals("login", StandIn.currentScreen());
    }

    @Test
    public void loginTypesTheUserFromTheDataFileAndConfirms() throws IOException {
        assertEquals(0, run("login", scenario(
                "E-parola ile giriş yap sayfasının açıldığı kontrol edilir",
                "Geçerli kullanıcı adı girilir",
                "Geçersiz parola girilir",
                "Geçerli parola girilir",
                "Giriş Yap butonuna tıklanır",
                "Giriş onay uyarı ekranı kontrol edilir",
                "Giriş onay uyarı ekranda tamama tıklanır")));
        // The text "wrongpassPassw0rd" shows the valid password being typed after the invalid one
        // into the same field without clearing it. The log also shows the keyboard being hidden.
        assertLogged("text now \"testuser\"", "text now \"wrongpassPassw0rd\"", "hide keyboard", "click btnLogin -> screen login-confirmation");
        // The run ends past login-confirmation, on device-match, so the confirmation OK step moved
        // the app on.
        assertEquals("device-match", StandIn.currentScreen());
    }

    @Test
    public void loginPopupsAreCheckedAndDismissed() throws IOException {
        assertEquals(0, run("login-info-popup", scenario(
                "Girmiş olduğunuz bilgiler doğrulanamadı uyarısı kontrol edilir",
                "Girmiş olduğunuz bilgiler doğrulanamadı uyarısı, tamama tıklanır")));
        assertEquals("login", StandIn.currentScreen());
        // This is a second run on a restarted server, so it starts fresh on account-blocked-popup.
        assertEquals(0, run("account-blocked-popup", scenario(
                "Hesabınız bloke olmuştur uyarısı kontrol edilir",
                "Hesabınız bloke olmuştur uyarısı, tamama tıklanır")));
        assertEquals("login", StandIn.currentScreen());
    }

    @Test
    public void definedUserLogsInWithThePassword() throws IOException {
        assertEquals(0, run("defined-user", scenario(
                "Tanımlı kullanıcı giriş ekranının geldiği kontrol edilir",
                "Tanımlı kullanıcının parolası girilir",
                "Tanımlı kullanıcı giriş ekranınında giriş yapa tıklanır")));
        assertLogged("to etPassword, text now \"Passw0rd\"");
        assertEquals("home", StandIn.currentScreen());
    }

    @Test
    public void otpAcceptsTheDeviceMatchAndSendsTheCode() throws IOException {
        assertEquals(0, run("device-match", scenario(
                "Bu cihazla eşleştirmek ister misiniz bildirimi kontrol edilir",
                "Bu cihazla eşleştirmek ister misiniz bildiriminde tamama tıklanır",
                "Sms şifresi sayfasının açıldığı kontrol edilir",
                "Sms şifresi girilir",
                "Gönder butonuna tıklanır")));
        // "123456" reaches the field from the validOtpPassword property read by
        // OtpTest.setOtpPassword.
        assertLogged("to etOTP, text now \"123456\"", "click tvApproval -> screen home-welcome");
        // The resend step runs alone, starting directly on the otp screen, without the countdown
        // wait before it.
        assertEquals(0, run("otp", scenario("Tekrar gönder butonuna tıklanır")));
        assertLogged("click tvResend");
    }

    @Test
    public void homeClosesTheWelcomePopupAndChangesTheCard() throws IOException {
        assertEquals(0, run("home-welcome", scenario(
                "Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildirimi kontrolü yapılır",
                "Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildiriminde devam butonuna tıklanır",
                "Kullanıcı girişi yapıldıktan sonra anasayfa kontrolü yapılır",
                "Kartlardan farklı bir kart seçilir",
                "Kartların farklı olduğu kontrol edilir")));
        // The logged press, the 1000 ms wait and the move points pin the exact gesture the
        // card-change step makes on rvCards.
        assertLogged("touch press (216,600), wait 1000ms, moveTo (864,600), release on rvCards -> screen home-second-card");
    }

    @Test
    public void footerOpensTheCardsAndTheMenu() throws IOException {
        assertEquals(0, run("home", scenario(
                "Alt menüden kartlarım seçeneğine tıklanır",
                "Alt menüden menü seçeneğine tıklanır")));
        assertLogged("click CardInfoSubmenuLayout");
        assertEquals("menu", StandIn.currentScreen());
    }

    @Test
    public void menuOpensAvmUserSettingsAndLogsOut() throws IOException {
        // Three scenarios run in one call. Each gets a new session, and a new session starts on
        // the menu screen, so each menu option is tried from the same place.
        assertEquals(0, run("menu",
                scenario("Menüdeki Avm seçeneğine tıklanır"),
                scenario("Menüdeki Kullanıcı Ayarları seçeneğine tıklanır"),
                scenario("Menü ekranında çıkış butonuna tıklanır", "Uygulamadan çıkış yapılır")));
        assertLogged("click tvMenu -> screen avm", "click tvMenu -> screen user-settings", "click btnAlertPositive -> screen defined-user");
    }

    @Test
    public void avmSearchTypesTheNameFromTheCommonsDataFile() throws IOException {
        assertEquals(0, run("avm", scenario(
                "Alışveriz merkezleri sayfası kontrol edilir",
                "Avm ara butonuna tıklanır",
                "Arama alanına aranmak istenen avmnin adı yazılır")));
        // The search text comes from commons.properties and ends in ENTER. The run then
        // double-clicks the field and presses key code 84.
        assertLogged("send keys \"Forum[ENTER]\" to ctAvmSearch", "double click on ctAvmSearch", "press key code 84");
        // Run alone, without the steps that open the search first, the typing step fails the
        // scenario with status 1.
        assertEquals(1, run("avm", scenario("Arama alanına aranmak istenen avmnin adı yazılır")));
    }

    @Test
    public void userSettingsRemovesTheDevicePairing() throws IOException {
        assertEquals(0, run("user-settings", scenario(
                "Kullanıcı Ayarları sayfasının açıldığı kontrol edilir",
                "Cihaz eşleştirmesini kaldır seçeneğine tıklanır",
                "Onay bildirim ekranının açıldığı kontrol edilir",
                "Onay bildirim ekranında tamama tıklanır")));
        assertEquals("welcome", StandIn.currentScreen());
    }

    @Test
    public void eachScenarioOpensItsDriverAndQuitsItAfterwards() throws IOException {
        assertEquals(0, run("welcome",
                scenario("Uygulama karşılama sayfasının açıldığı kontrol edilir"),
                scenario("Giriş yap butonuna tıklanır")));
        // Two scenarios give two sessions opened and two quit, which shows the Before and After
        // hooks running once per scenario.
        assertEquals(2, StandIn.count("new session"));
        assertEquals(2, StandIn.count("quit session"));
    }

    @Test
    public void checkStepsFailWhenTheirTextOrElementIsAbsent() throws IOException {
        // Each check step runs on a screen that lacks what it checks for and must fail with status
        // 1 rather than pass.
        assertEquals(1, run("conditions", scenario("E-parola ile giriş yap sayfasının açıldığı kontrol edilir")));
        assertEquals(1, run("conditions", scenario("Sms şifresi sayfasının açıldığı kontrol edilir")));
        assertEquals(1, run("account-blocked-popup", scenario("Girmiş olduğunuz bilgiler doğrulanamadı uyarısı kontrol edilir")));
        assertEquals(1, run("welcome", scenario("Kullanıcı girişi yapıldıktan sonra anasayfa kontrolü yapılır")));
        assertEquals(1, run("welcome", scenario("Koşullar ve yasal uyarılar sayfasının açıldığı kontrol edilir")));
    }
}
