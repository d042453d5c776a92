/*
 * Turns numeric reply codes plus a numeric device language code into display text. getString picks
 * one of the six-entry phrase arrays below by language code and returns the entry at smsType minus
 * one. smsCodeToContent splits codes at 17: lower codes become emoticons whatever the language,
 * and codes 17 to 25 become short phrases localized through deviceLanguageCodeToName, which turns
 * the numeric language code into a short name such as "fr". All methods are static and keep no
 * state between calls, so they can be called in any order; codes with no match give "" from the
 * two content methods and "en" from the name lookup.
 */
package cn.selnorex.presenter.util;

/**
 * @Description 对应快捷回复内容
 */

public class SMSReplyUtil {
    /**
     * Every array here holds exactly six phrases, and getString reads them only by position
     * (smsType 1 gives index 0, smsType 6 gives index 5), so any new array or edit must keep six
     * entries in the same slot order or the index bound in getString no longer matches.
     */
    private static String[] cnArray = {"抱歉，在忙，待会回电。", "开会中。", "好的，待会过去。", "待会打进来。", "很抱歉，我现在无法接听您的电话", "请向我发送一封电子邮件"};
    private static String[] twArray = {"很抱歉，我很忙，我稍候給您回電", "我在幾分鐘後到達", "一切順利！", "請在幾分鐘內回撥給我", "很抱歉，我現在無法接聽您的電話", "請向我發送一封電子郵件"};
    private static String[] koArray = {"죄송합니다. 통화중입니다. 전화드릴께요.", "몇 분 안에 도착합니다.", "저는 모든게 좋아요!", "몇 분 안에 전화주세요.", "죄송합니다. 지금은 전화를 받을 수 없습니다.", "이메일을 보내주세요."};
    private static String[] thArray = {"ขอโทษที ฉันยุ่งอยู่ เดี๋ยวโทรกลับนะ", "ฉันกำลังจะไปถึงในอีกไม่กี่นาทีนี้", "ทั้งหมดนั้นดีสำหรับฉันแล้วล่ะ!", "อีกสองสามนาที ช่วยโทรกลับฉันด้วย", "ขอโทษที ฉันไม่สามารถรับสายคุณได้ตอนนี้", "กรุณาส่งเป็นอีเมลถึงฉัน"};
    private static String[] jaArray = {"今忙しいのでかけなおします", "数分で着きます", "それで大丈夫です！", "数分後にかけなおしてください", "今電話に出られません", "メールを送信してください"};
    private static String[] esArray = {"Disculpa, estoy ocupado yo te devuelvo la llamada", "Estoy llegando en unos minutos", "! Es bueno para mi !", "Por favor, llámame en unos minutos", "Disculpa, no puedo atender tu llamada ahora", "Por favor envíame un email"};
    private static String[] frArray = {"Désolé je suis occupé, je te rappelle", "J'arrive dans quelques minutes", "C'est OK pour moi !", "Merci de me rappeler dans quelques minutes", "Désolé, je ne peux pas prendre votre appel pour le moment", "Merci de m'envoyer un email"};
    private static String[] deArray = {"Entschuldigung, ich bin beschäftigt, ich rufe Sie zurück", "Ich bin gleich da", "Das ist ok für mich", "Bitte rufen Sie mich in einigen Minuten zurück", "Entschuldigung, ich kann jetzt nicht annehmen", "Bitte senden Sie mir eine E-Mail"};
    private static String[] itArray = {"Scusami sono occupato. Ti richiamo", "Arrivo in pochi minuti", "Tutto ok per me!", "Per favore richiamami in pochi minuti", "Scusa, non posso prendere la chiamata al momento", "Per favore inviami una email"};
    private static String[] plArray = {"Przpraszam, jestem zajęty, oddzwonię", "Będę za kilka minut", "Dla mnie ok!", "Proszę, zadzwoń do mnie za kilka minut", "Przepraszam, teraz nie mogę odebrać", "Proszę wysłać mi maila."};
    private static String[] ptArray = {"Lamento, estou ocupado, ligo depois", "Chego dentro de pouco tempo", "Está tudo bem comigo!", "Ligue-me daqui a pouco", "Lamento, mas não posso atender agora", "Envie-me um e-mail"};
    private static String[] ruArray = {"Извините, я занят(а), я перезвоню", "Буду через пару минут", "Со мной все в порядке!", "Перезвоните через несколько минут", "Извините, я не могу вам сейчас ответить", "Пришлите мне эл. письмо"};
    private static String[] nlArray = {"Sorry, ben bezig, ik bel je terug", "Ik ben er over een paar minuten", "Dat is oké!", "Bel me over een paar minuten terug", "Sorry, ik kan je nu niet te woord staan", "Stuur me een e-mail"};
    private static String[] saArray = {"آسف، أنا مشغول، سأعاود الاتصال بك", "سأصل في غضون دقائق", "كل ذلك يناسبني تماماً!", "أرجو معاودة الاتصال بعد بضع دقائق", "آسف، لا يمكنني استقبال مكالمتك الآن", "يرجى إرسال رسالة بريد إلكتروني"};
    private static String[] grArray = {"Συγγνώμη, είμαι απασχολ., θα σας καλέσω εγώ", "Φθάνω σε λίγα λεπτά", "Συμφωνώ απόλυτα!", "Παρακαλώ καλέστε με πάλι σε λίγα λεπτά", "Δυστυχώς, δεν μπορώ να πάρω την κλήση σας τώρα", "Παρακαλώ στείλτε μου email"};
    private static String[] iwArray = {"סליחה, אני עסוק, אחזור אליך", "אני מגיע עוד כמה דקות", "זה בסדר גמור מבחינתי!", "תחזור/תחזרי אליי עוד כמה דקות", "סליחה, אני לא יכול לענות כרגע", "שלח לי הודעה בדואל"};
    private static String[] swArray = {"Tyvärr, jag är upptagen, jag ringer dig tillbaka", "Jag kommer om några minuter", "Det är allt bra med mig!", "Ring mig om några minuter", "Tyvärr, jag kan inte ringa nu", "Vänligen skicka mig ett mail"};
    /**
     * enArray is also what getString falls back to for any language code it does not list, so it
     * has to stay complete.
     */
    private static String[] enArray = {"Sorry,I'm busy,call you later.", "In meeting.", "Ok,please.I'll back.", "Call me later.", "Sorry, I can't take your call right now", "Please send me an email"};
    /**
     * roArray and huArray are reached only through language codes 32 and 33, in the outer switch
     * of getString.
     */
    private static String[] roArray = {"Scuze, sunt ocupat, te sun eu", "Ajung în câteva minute", "Sunt de acord!", "Sunați-mă după câteva minute", "Scuze, nu pot răspunde acum", "Trimiteți-mi un email"};
    private static String[] huArray = {"Sajnálom, elfoglalt vagyok, vissza fogom hívni", "Pár perc és érkezem", "Részemről rendben!", "Kérlek, hívj vissza pár perc múlva", "Sajnálom, most nem tudom felvenni", "Kérlek, küldj egy emailt!"};

    /**
     * Returns the preset reply for a language and a reply slot, or "" when smsType is outside 1 to
     * 6.
     */
    public static String getString(int languageCode, byte smsType) {
        String[] strArray;
        // The outer switch matches only 32 and 33; every other value drops into the inner switch,
        // so codes 1 to 17 are matched there and anything else ends in enArray.
        switch (languageCode) {
            case 32:
                strArray = roArray;
                break;
            case 33:
                strArray = huArray;
                break;
            // Example: languageCode 7 misses 32 and 33, comes here, and the inner case 7 picks
            // frArray.
            default:
                switch (languageCode) {
                    case 1:
                        strArray = cnArray;
                        break;
                    case 2:
                        strArray = twArray;
                        break;
                    case 3:
                        strArray = koArray;
                        break;
                    case 4:
                        strArray = thArray;
                        break;
                    case 5:
                        strArray = jaArray;
                        break;
                    case 6:
                        strArray = esArray;
                        break;
                    case 7:
                        strArray = frArray;
                        break;
                    case 8:
                        strArray = deArray;
                        break;
                    case 9:
                        strArray = itArray;
                        break;
                    case 10:
                        strArray = plArray;
                        break;
                    case 11:
                        strArray = ptArray;
                        break;
                    case 12:
                        strArray = ruArray;
                        break;
                    case 13:
                        strArray = nlArray;
                        break;
                    case 14:
                        strArray = saArray;
                        break;
                    case 15:
                        strArray = grArray;
                        break;
                    case 16:
                        strArray = iwArray;
                        break;
                    case 17:
                        strArray = swArray;
                        break;
                    // Codes 0, negatives and 18 to 31 all land here, so getString never fails on
                    // an unknown language and answers in English instead.
                    default:
                        strArray = enArray;
                        break;
                }
        }
        // The byte is widened to int before the subtraction, so there is no byte overflow. A byte
        // whose unsigned value is 128 or more is negative in Java and gives a negative index.
        // Example: smsType 3 with languageCode 7 gives index 2, which is "C'est OK pour moi !".
        int index = smsType - 0x01;
        // The range check keeps an out-of-range smsType from throwing
        // ArrayIndexOutOfBoundsException. Every branch above assigns one of the initialized
        // arrays, so in practice only the index decides the outcome.
        if (strArray != null && index >= 0 && index <= 0x05) {
            return strArray[index];
        }
        // "" covers smsType 0, negative values and anything from 7 upward.
        return "";
    }

    /**
     * 跟据smsCode转换为对应的显示字符串
     *
     * @param languageCode 设备语言代码
     * @param smsCode      快捷回复代码
     * @return 对应的显示字符串，未知代码返回空字符串
     */
    public static String smsCodeToContent(int languageCode, byte smsCode) {
        // Starts as "" so that any code not matched by the switches below is returned as an empty
        // string, as the Javadoc promises.
        String strResult = "";
        // smsCode is a signed byte, so raw values 128 to 255 arrive as negatives and take this
        // branch; they match no case and give "". Code 0 also gives "".
        if (smsCode < 17) {
            //emoji 显示
            switch (smsCode) {
                case 1:
                    strResult = "*∇*";
                    break;
                case 2:
                    strResult = ":)";
                    break;
                case 3:
                    strResult = "(≧∇≦)";
                    break;
                case 4:
                    strResult = "^o^";
                    break;
                case 5:
                    strResult = ";)";
                    break;
                case 6:
                    strResult = ":\'(";
                    break;
                case 7:
                    strResult = ":( ";
                    break;
                case 8:
                    strResult = "＠_＠";
                    break;
                case 9:
                    strResult = "°o°";
                    break;
                case 10:
                    strResult = "-o-";
                    break;
                case 11:
                    strResult = "B-)";
                    break;
                case 12:
                    strResult = ":P";
                    break;
                case 13:
                    strResult = "╰_╯";
                    break;
                case 14:
                    strResult = "$_$";
                    break;
                case 15:
                    strResult = "⊙x⊙";
                    break;
                case 16:
                    strResult = "⊙﹏⊙∥";
                    break;
            }
        } else {
            //快捷回复，按设备语言返回
            String code = deviceLanguageCodeToName(languageCode);
            // The case labels are constant expressions counted from 17 (0x01 + 16) and appear out
            // of numeric order: 17 OK, 18 right away, 19 sorry will call, 20 coming soon, 21 on my
            // way, 22 busy, 23 miss you, and both 24 and 25 see you.
            switch (smsCode) {
                // 0x01 + 16 + 3 is 20. Example: smsCode 20 with languageCode 8 maps to "de" and
                // returns "Komme gleich".
                case 0x01 + 16 + 3:
                    switch (code) {
                        case "fr":
                            strResult = "J'arrive";
                            break;
                        case "es":
                            strResult = "Próximamente";
                            break;
                        case "de":
                            strResult = "Komme gleich";
                            break;
                        case "it":
                            strResult = "A presto";
                            break;
                        case "pl":
                            strResult = "Niedługo będę";
                            break;
                        case "ro":
                            strResult = "Vin imediat";
                            break;
                        case "hu":
                            strResult = "Hamarosan";
                            break;
                        default:
                            strResult = "Coming soon";
                            break;
                    }
                    break;
                // 0x01 + 16 + 5 is 22.
                case 0x01 + 16 + 5:
                    switch (code) {
                        case "fr":
                            strResult = "Occupé, je te rappelle";
                            break;
                        case "es":
                            strResult = "Ocupado, te devuelvo la llamada";
                            break;
                        case "de":
                            strResult = "Beschäftigt, rufe zurück";
                            break;
                        case "it":
                            strResult = "Occupato, ti richiamo";
                            break;
                        case "pl":
                            strResult = "Jestem zajęty, oddzwonię";
                            break;
                        case "ro":
                            strResult = "Sunt ocupat, te sun eu";
                            break;
                        case "hu":
                            strResult = "Elfoglalt,visszahívlak";
                            break;
                        default:
                            strResult = "Busy, call you back";
                            break;
                    }
                    break;
                // 0x01 + 16 + 4 is 21, so this case is handled after 22 in the source even though
                // it is the smaller code.
                case 0x01 + 16 + 4:
                    switch (code) {
                        case "fr":
                            strResult = "En route";
                            break;
                        case "es":
                            strResult = "Voy de camino";
                            break;
                        case "de":
                            strResult = "Bin auf dem Weg.";
                            break;
                        case "it":
                            strResult = "Per strada";
                            break;
                        case "pl":
                            strResult = "Jestem w drodze";
                            break;
                        case "ro":
                            strResult = "Sunt pe drum";
                            break;
                        case "hu":
                            strResult = "Úton vagyok";
                            break;
                        default:
                            strResult = "On my way";
                            break;
                    }
                    break;
                // 0x01 + 16 + 6 is 23.
                case 0x01 + 16 + 6:
                    switch (code) {
                        case "fr":
                            strResult = "Tu me manques...";
                            break;
                        case "es":
                            strResult = "Te echo de menos...";
                            break;
                        case "de":
                            strResult = "Ich vermisse dich...";
                            break;
                        case "it":
                            strResult = "Mi manchi...";
                            break;
                        case "pl":
                            strResult = "Tęsknie...";
                            break;
                        case "ro":
                            strResult = "Mi-e dor de tine...";
                            break;
                        case "hu":
                            strResult = "Hiányzol...";
                            break;
                        default:
                            strResult = "Miss you...";
                            break;
                    }
                    break;
                // 24 and 25 share the case body below, so both codes return the same farewell
                // text.
                case 0x01 + 16 + 7:
                case 0x01 + 16 + 8:
                    switch (code) {
                        case "fr":
                            strResult = "A toute!";
                            break;
                        case "es":
                            strResult = "¡Nos vemos!";
                            break;
                        case "de":
                            strResult = "Bis bald!";
                            break;
                        case "it":
                            strResult = "Ci vediamo!";
                            break;
                        case "pl":
                            strResult = "Do zobaczenia!";
                            break;
                        case "ro":
                            strResult = "Pe curând!";
                            break;
                        case "hu":
                            strResult = "Visszlát!";
                            break;
                        default:
                            strResult = "See you!";
                            break;
                    }
                    break;

                // 0x01 + 16 is 17, the lowest code on this path, because anything below 17 went to
                // the emoji branch.
                case 0x01 + 16:
                    // This switch has no "hu" case, so Hungarian reaches the default "OK"; "es" is
                    // the only language with different text here.
                    switch (code) {
                        case "fr":
                            strResult = "OK";
                            break;
                        case "es":
                            strResult = "ACEPTAR";
                            break;
                        case "de":
                            strResult = "OK";
                            break;
                        case "it":
                            strResult = "OK";
                            break;
                        case "pl":
                            strResult = "OK";
                            break;
                        case "ro":
                            strResult = "OK";
                            break;
                        default:
                            strResult = "OK";
                            break;
                    }
                    break;
                // 0x01 + 16 + 1 is 18.
                case 0x01 + 16 + 1:
                    switch (code) {
                        case "fr":
                            strResult = "Tout de suite";
                            break;
                        case "es":
                            strResult = "Inmediatamente";
                            break;
                        case "de":
                            strResult = "Gleich";
                            break;
                        case "it":
                            strResult = "Subito";
                            break;
                        case "pl":
                            strResult = "Zaraz będę";
                            break;
                        case "ro":
                            strResult = "Imediat";
                            break;
                        case "hu":
                            strResult = "Egyből";
                            break;
                        default:
                            strResult = "Right away";
                            break;
                    }
                    break;
                // 0x01 + 16 + 2 is 19.
                case 0x01 + 16 + 2:
                    switch (code) {
                        case "fr":
                            strResult = "Désolé. Je rappelle...";
                            break;
                        case "es":
                            strResult = "Lo siento. Te llamaré...";
                            break;
                        case "de":
                            strResult = "Sorry. Werde anrufen...";
                            break;
                        case "it":
                            strResult = "Scusa. Ti richiamo...";
                            break;
                        case "pl":
                            strResult = "Przepraszam, Zadzwonię...";
                            break;
                        case "ro":
                            strResult = "Scuze. Sun eu...";
                            break;
                        case "hu":
                            strResult = "Sajnálom.Később hívom...";
                            break;
                        default:
                            strResult = "Sorry. Will call...";
                            break;
                    }
                    break;
                // Codes 26 to 127 reach here and leave strResult as "".
                default:

                    break;
            }
        }

        // At most one assignment runs before this point, so the result is either one table entry
        // or the initial "".
        return strResult;
    }

    /**
     * Maps the numeric device language code to the short name that smsCodeToContent switches on.
     * The numbering matches getString for codes 1 to 13 and for 32 and 33.
     */
    public static String deviceLanguageCodeToName(int languageCode) {
        // "en" is the default for any code without a case, including 14 to 17. For those codes
        // getString still picks saArray, grArray, iwArray or swArray, but smsCodeToContent answers
        // in English.
        String languageName = "en";
        switch (languageCode) {
            // The cases are listed in descending order from 12, with 13 placed after 1. The order
            // has no effect, because the switch matches exact values.
            case 12:
                languageName = "ru";
                break;
            case 11:
                languageName = "pt";
                break;
            case 10:
                languageName = "pl";
                break;
            case 9:
                languageName = "it";
                break;
            case 8:
                languageName = "de";
                break;
            case 7:
                languageName = "fr";
                break;
            case 6:
                languageName = "es";
                break;
            case 5:
                languageName = "ja";
                break;
            case 4:
                languageName = "th";
                break;
            case 3:
                languageName = "ko";
                break;
            case 2:
                languageName = "tw";
                break;
            case 1:
                languageName = "zh";
                break;
            case 13:
                languageName = "nl";
                break;
            // ro and hu use 32 and 33, as in getString.
            case 32:
                languageName = "ro";
                break;
            case 33:
                languageName = "hu";
                break;
        }
        // Always non-null: every path returns either the "en" default or one of the literals
        // assigned above.
        return languageName;
    }
}
