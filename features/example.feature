Feature: From onboarding through login and the SMS code to the home page

  Scenario: A user grants the permissions, logs in with e-parola and an SMS code
    Given Uygulamanın cihaz konumuna erişimi için izin gerekliyse gerekli izin verilir
    And Uygulamanın bildirim göndermesi için izin gerekliyse gerekli izin verilir
    And Uygulamanın sms göndermesi için izin gerekliyse gerekli izin verilir
    And Uygulamanın çağrıları yönetmesi için izin gerekliyse gerekli izin verilir
    And Uygulamanın galeriye erişimi için izin gerekliyse gerekli izin verilir
    And Android için PREPROD ortam seçimi yapılır
    And Uygulama yardım sayfası çıkarsa kapatılır
    And Uygulama karşılama sayfasının açıldığı kontrol edilir
    And Giriş yap butonuna tıklanır
    And Koşullar ve yasal uyarılar sayfasının açıldığı kontrol edilir
    And Koşullar ve yasal uyarılar sayfasında okudum, kabul ediyorum butonuna tıklanır
    And E-parola ile giriş yap sayfasının açıldığı kontrol edilir
    And Geçerli kullanıcı adı girilir
    And Geçerli parola girilir
    And Giriş Yap butonuna tıklanır
    And Giriş onay uyarı ekranı kontrol edilir
    And Giriş onay uyarı ekranda tamama tıklanır
    And Bu cihazla eşleştirmek ister misiniz bildirimi kontrol edilir
    And Bu cihazla eşleştirmek ister misiniz bildiriminde tamama tıklanır
    And Sms şifresi sayfasının açıldığı kontrol edilir
    And Sms şifresi girilir
    And Gönder butonuna tıklanır
    And Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildirimi kontrolü yapılır
    And Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildiriminde devam butonuna tıklanır
    Then Kullanıcı girişi yapıldıktan sonra anasayfa kontrolü yapılır
