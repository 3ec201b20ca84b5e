/*
 * Keeps the account menu's state in Compose snapshot state and draws it: host shows the entry
 * button and, while page is set, a dialog whose Page content switches on that value. All
 * navigation goes through open, which clears the notice and both PIN fields before it sets the
 * page; open(null) closes the dialog. The pages call back into this object through copyCode,
 * checkNewPin and signOut, and the parental prompt calls unlocked. unlockToken, reload and
 * onSignedOut belong to the caller, so a right PIN or a sign-out changes state outside the menu.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The account menu of the main screen: its entry ("Conta") and, in a dialog, the open page. The
 * menu shows the device's code and offers "Alterar PIN parental", "Mostrar favoritos protegidos"
 * (the parental PIN, then the catalogue again with the protected items), "Copiar código", "Sobre a
 * Nimbo" (with "Créditos e licenças"), "Sair da conta" (confirmed, then SignOutAction and back to
 * activation) and "Fechar". The parental PIN is set with the provider, and this app has no call that
 * changes it: "Alterar PIN parental" checks the new PIN's form and says where it is changed.
 */
public final class AccountMenu {

    /** The activation screen's message after a sign-out. */
    public static final String SIGNED_OUT_MESSAGE = "Sa\u00edste da conta. Para voltares a entrar, carrega em Verificar agora.";

    /** The token that asks the control API for the parental unlock with the PIN the client keeps. */
    public static final String LOCAL_UNLOCK = "local-parental";

    public final ControlApi api;
    public final CoroutineScope scope;
    /**
     * Holds LOCAL_UNLOCK once unlocked() has run; the caller owns it and reads it.
     */
    public final MutableState unlockToken;
    public final Function0 reload;
    public final Function0 onSignedOut;
    /** The open page: null (closed), "menu", "signout", "about", "credits", "pin" or "unlock". */
    public final MutableState page = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * The notice is drawn only on the menu and PIN pages, under their lines; null draws nothing
     * there.
     */
    public final MutableState notice = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Both PIN fields hold only what pinField lets through: at most four digits.
     */
    public final MutableState newPin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState repeatPin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** reload loads the catalogue again (with the unlock); onSignedOut takes the root to activation. */
    public AccountMenu(ControlApi api, CoroutineScope scope, MutableState unlockToken, Function0 reload, Function0 onSignedOut) {
        this.api = api;
        this.scope = scope;
        this.unlockToken = unlockToken;
        this.reload = reload;
        this.onSignedOut = onSignedOut;
    }

    /** An action that opens the page (null closes the menu). */
    public final Function0 open(String target) {
        // Clearing first means every page opens with no stale notice and no half-typed PIN; e.g.
        // leaving the PIN page with "12" typed and opening it again shows empty fields.
        return () -> {
            this.notice.setValue(null);
            this.newPin.setValue("");
            this.repeatPin.setValue("");
            this.page.setValue(target);
            return Unit.INSTANCE;
        };
    }

    /** "Copiar código": the device's code on the clipboard. */
    public final void copyCode(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is copied exactly as the client returns it, so an empty code copies an empty
        // text, while the menu page shows a dash for it.
        clipboard.setPrimaryClip(ClipData.newPlainText("C\u00f3digo", this.api.getDeviceCode()));
        // The notice shows on the menu page, the page that holds the copy button.
        this.notice.setValue("C\u00f3digo copiado.");
    }

    /** "Continuar" on "Alterar PIN parental": the new PIN's form; no call changes it here. */
    public final void checkNewPin() {
        String pin = (String) this.newPin.getValue();
        // String.matches needs the whole text to match, so "123" fails here; pinField's isDigit
        // also lets in digits from other scripts, which this 0-9 range then rejects.
        if (!pin.matches("[0-9]{4}")) {
            this.notice.setValue("O PIN tem de ter 4 algarismos.");
        } else if (!pin.equals(this.repeatPin.getValue())) {
            // e.g. "4821" and "4812" reach this line; "4821" and "4821" reach the last branch.
            this.notice.setValue("Os dois PIN n\u00e3o s\u00e3o iguais.");
        } else {
            this.notice.setValue("O PIN parental \u00e9 definido pelo teu revendedor. Pede-lhe para o alterar.");
        }
    }

    /** The PIN was right: the catalogue loads again with the protected items, and the menu closes. */
    public final void unlocked() {
        // The token is set first, so it is already in place when reload runs.
        this.unlockToken.setValue(LOCAL_UNLOCK);
        this.reload.invoke();
        this.page.setValue(null);
    }

    /** "Sair da conta" confirmed: the menu closes and the sign-out runs. */
    public final void signOut() {
        this.page.setValue(null);
        // SignOutAction is a suspend function of the scope, which on the JVM is a Function2 of the
        // scope and a continuation, so launch can take it directly.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SignOutAction(this.api, this.onSignedOut));
    }

    /** The entry and, while a page is open, its dialog (BACK closes it). */
    public static final void host(AccountMenu menu, Composer composer, int changed) {
        composer = composer.startRestartGroup(1712904731);
        int dirty = changed;
        // menu is the only parameter: 4 when the composer sees a different instance, 2 when it
        // sees the same one; the test below then runs the body unless menu is unchanged and bit 0
        // is clear.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(menu) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ButtonKt.Button(menu.open("menu"), Modifier.Companion, true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1713243526, true, new RowText("Conta"), composer, 54), composer, 805306416, 508);
            String page = (String) menu.page.getValue();
            // The dialog exists only while page is non-null; its dismiss action is open(null), so
            // closing it clears the same fields as any other move.
            if (page != null) {
                composer.startReplaceGroup(1713515089);
                AndroidDialog_androidKt.Dialog(menu.open(null), new DialogProperties(true, true, false),
                        ComposableLambdaKt.rememberComposableLambda(1713652174, true, new Page(menu, page), composer, 54), composer, 384, 0);
            } else {
                composer.startReplaceGroup(1713901232);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                host(menu, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** The dialog's content: the page's texts, fields and buttons in a column. */
    static final class Page implements Function2 {
        final AccountMenu menu;
        final String page;

        Page(AccountMenu menu, String page) {
            this.menu = menu;
            this.page = page;
        }

        @Override
        public final Object invoke(Object composerValue, Object changed) {
            Composer composer = (Composer) composerValue;
            int flags = (Integer) changed;
            // Skips the whole page when Compose reports no change and no forced run.
            if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            AccountMenu menu = this.menu;
            // Every case adds its children to this column, and the endNode after the switch closes
            // it; a case that returned early would leave the column open.
            Nodes.column(composer, 12.0F, Modifier.Companion);
            // Each case opens a replace group with its own key, 1 to 6, so switching pages swaps
            // whole groups instead of mixing their slots.
            switch (this.page) {
                case "menu": {
                    composer.startReplaceGroup(1);
                    // The context is read here during composition because copyCode needs it later,
                    // inside a click lambda where no composer is at hand.
                    Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    String code = menu.api.getDeviceCode();
                    title("A tua conta", composer);
                    line("C\u00f3digo deste equipamento: " + (code.isEmpty() ? "\u2014" : code), composer);
                    notice(menu, composer);
                    button(new DialogButtonLambda(16), menu.open("pin"), composer);
                    button(new DialogButtonLambda(27), menu.open("unlock"), composer);
                    button(new DialogButtonLambda(25), () -> {
                        menu.copyCode(context);
                        return Unit.INSTANCE;
                    }, composer);
                    button(new DialogButtonLambda(26), menu.open("about"), composer);
                    button(new DialogButtonLambda(22), menu.open("signout"), composer);
                    button(new DialogButtonLambda(19), menu.open(null), composer);
                    composer.endReplaceGroup();
                    break;
                }
                case "signout": {
                    composer.startReplaceGroup(2);
                    title("Sair da conta?", composer);
                    line("Este equipamento volta ao ecr\u00e3 de ativa\u00e7\u00e3o.", composer);
                    // Confirming calls signOut, which closes the dialog and starts the sign-out;
                    // the other button goes back to the menu page and signs nothing out.
                    button(new DialogButtonLambda(23), () -> {
                        menu.signOut();
                        return Unit.INSTANCE;
                    }, composer);
                    button(new DialogButtonLambda(20), menu.open("menu"), composer);
                    composer.endReplaceGroup();
                    break;
                }
                case "about": {
                    composer.startReplaceGroup(3);
                    Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    title("Sobre a Nimbo", composer);
                    // The app's label is read from the package manager, so this line shows
                    // whatever name the installed package declares.
                    line(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())), composer);
                    button(new DialogButtonLambda(21), menu.open("credits"), composer);
                    button(new DialogButtonLambda(24), menu.open(null), composer);
                    composer.endReplaceGroup();
                    break;
                }
                case "credits": {
                    composer.startReplaceGroup(4);
                    title("Cr\u00e9ditos e licen\u00e7as", composer);
                    line("Kotlin, kotlinx.coroutines, Jetpack Compose, AndroidX e Media3: Apache License 2.0.", composer);
                    line("LibVLC: GNU LGPL 2.1 ou posterior.", composer);
                    button(new DialogButtonLambda(17), menu.open("about"), composer);
                    composer.endReplaceGroup();
                    break;
                }
                case "pin": {
                    composer.startReplaceGroup(5);
                    title("Alterar PIN parental", composer);
                    // Both fields are bound to the menu's state, so their text survives
                    // recomposition and is cleared only by open.
                    pinField(menu.newPin, new PlayerActionLambda(15), composer);
                    pinField(menu.repeatPin, new PlayerActionLambda(16), composer);
                    notice(menu, composer);
                    button(new DialogButtonLambda(7), () -> {
                        menu.checkNewPin();
                        return Unit.INSTANCE;
                    }, composer);
                    button(new DialogButtonLambda(17), menu.open("menu"), composer);
                    composer.endReplaceGroup();
                    break;
                }
                // Of the page values that open is given, only "unlock" reaches this branch, which
                // shows the parental PIN prompt.
                default: {
                    composer.startReplaceGroup(6);
                    // The PIN handed back is not used here: unlocked sets LOCAL_UNLOCK, which
                    // stands for the PIN the client already keeps.
                    Function1 onUnlocked = pin -> {
                        menu.unlocked();
                        return Unit.INSTANCE;
                    };
                    ParentalPinPrompt.prompt(menu.api, onUnlocked, menu.open("menu"), composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
            }
            composer.endNode();
            return Unit.INSTANCE;
        }
    }

    static void title(String text, Composer composer) {
        TextKt.Text(text, null, ColorPalette.tint, TextUnitKt.getSp(22), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                262098);
    }

    static void line(String text, Composer composer) {
        TextKt.Text(text, null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
    }

    static void notice(AccountMenu menu, Composer composer) {
        String text = (String) menu.notice.getValue();
        // Separate group keys for the shown and empty cases keep the slots after the notice
        // aligned when a notice appears or clears.
        composer.startReplaceGroup(text != null ? 1816024137 : 1816087914);
        if (text != null) {
            line(text, composer);
        }
        composer.endReplaceGroup();
    }

    /** An outlined button whose content is one of DialogButtonLambda's labels. */
    static void button(DialogButtonLambda label, Function0 onClick, Composer composer) {
        // A movable group keyed by the label's variant keeps each button's remembered content
        // attached to its own label.
        composer.startMovableGroup(-1009224575, label.variant);
        ButtonKt.OutlinedButton(onClick, Modifier.Companion, true, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1009077298, true, label, composer, 54), composer, 805306416, 508);
        composer.endMovableGroup();
    }

    /** A 4-digit PIN field with its label (PlayerActionLambda's "Novo PIN" or "Repete o novo PIN"). */
    static void pinField(MutableState value, Function2 label, Composer composer) {
        Function1 onValueChange = typed -> {
            String text = (String) typed;
            // A change is taken only if the text still has at most four digits; otherwise it is
            // dropped and the field keeps its old text, so a fifth digit or a letter does nothing.
            // An empty text passes, so the field can be cleared.
            if (text.length() <= 4 && text.chars().allMatch(Character::isDigit)) {
                value.setValue(text);
            }
            return Unit.INSTANCE;
        };
        OutlinedTextFieldKt.OutlinedTextField((String) value.getValue(), onValueChange, null, true, false, null, label, null, null, null, null, null, null, false, null,
                null, null, true, 1, 1, null, null, null, composer, 0, 0, 0, 0);
    }
}
