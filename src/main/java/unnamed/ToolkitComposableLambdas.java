/*
 * Holds seventeen prebuilt Compose lambdas for the toolkit screen, each a static
 * composableLambdaInstance wrapping one static method that emits text, icons, spacers, an inline
 * Column or a Panel. Callers reach sixteen of them through the instance getters. playbookHeader
 * and flashcardAnatomy have no getter and are read only inside divider and cronDivider, which pass
 * them to Panel. Every method follows one pattern: it asks the composer through shouldExecute
 * whether to run, brackets the work with trace events while a trace is in progress, otherwise
 * calls skipToGroupEnd, and returns Unit.INSTANCE. The two-argument and three-argument forms
 * differ by a leading RowScope or LazyItemScope receiver, and that receiver changes which bit mask
 * is tested on changed.
 */
package unnamed;

import com.norbelia.linux.cmd.R;

/**
 * Composable lambda singletons used by the Linux toolkit screen.
 */
public final class ToolkitComposableLambdas {

    /**
     * Shared instance through which callers read the getters. Its implicit constructor touches
     * none of the static fields, so building it before they are assigned has no effect on them.
     */
    public static final ToolkitComposableLambdas INSTANCE = new ToolkitComposableLambdas();

    /**
     * Each field wraps a call to the matching static method in composableLambdaInstance with
     * tracking off (false). The integer key is the same one that method passes to traceEventStart,
     * which ties the lambda and its trace to one identity. The boxed changed argument is unboxed
     * into an int, so a null value would throw NullPointerException.
     */
    private static Function2 vipBadge = ComposableLambdaKt.composableLambdaInstance(1719769017, false,
            (Function2) (composer, changed) -> vipBadge((Composer) composer, (Integer) changed));

    /**
     * Two-argument form taking only composer and changed, so the wrapped method tests changed
     * against mask 3 rather than 17.
     */
    private static Function2 toolkitSectionTitle = ComposableLambdaKt.composableLambdaInstance(-1992248630, false,
            (Function2) (composer, changed) -> toolkitSectionTitle((Composer) composer, (Integer) changed));

    /**
     * Read by getDefaultIcon. The wrapped method draws the toolkit icon with no content
     * description.
     */
    private static Function2 defaultIcon = ComposableLambdaKt.composableLambdaInstance(-1587883032, false,
            (Function2) (composer, changed) -> defaultIcon((Composer) composer, (Integer) changed));

    /**
     * Three-argument form for content inside a Row. The receiver arrives as Object and is cast to
     * RowScope, so any other scope type fails with ClassCastException before the method runs.
     */
    private static Function3 vipLabel = ComposableLambdaKt.composableLambdaInstance(-611946019, false,
            (Function3) (scope, composer, changed) ->
                    vipLabel((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Icon-plus-label copy button. It shares its layout with sandboxCopyButton, playbookCopyAll,
     * calcCopyChmod and calcCopyCron.
     */
    private static Function3 detailCopyButton = ComposableLambdaKt.composableLambdaInstance(1442859158, false,
            (Function3) (scope, composer, changed) ->
                    detailCopyButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Text-only copy label with no icon, unlike the other copy buttons.
     */
    private static Function3 builderCopyButton = ComposableLambdaKt.composableLambdaInstance(1003292244, false,
            (Function3) (scope, composer, changed) ->
                    builderCopyButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Has no getter. divider passes this field to Panel, and because divider reads it only when
     * invoked, the field is always assigned by then.
     */
    private static Function2 playbookHeader = ComposableLambdaKt.composableLambdaInstance(544613811, false,
            (Function2) (composer, changed) -> playbookHeader((Composer) composer, (Integer) changed));

    /**
     * The receiver is cast to LazyItemScope, so this lambda is meant to be a lazy list item body.
     * Invoking it panels playbookHeader.
     */
    private static Function3 divider = ComposableLambdaKt.composableLambdaInstance(702751056, false,
            (Function3) (itemScope, composer, changed) ->
                    divider((LazyItemScope) itemScope, (Composer) composer, (Integer) changed));

    /**
     * Small padded label whose colour comes from the theme, built like vipBadge.
     */
    private static Function2 copyCommand = ComposableLambdaKt.composableLambdaInstance(1572389883, false,
            (Function2) (composer, changed) -> copyCommand((Composer) composer, (Integer) changed));

    /**
     * Copy button for a whole playbook. It passes no explicit font size, unlike the detail and
     * sandbox buttons.
     */
    private static Function3 playbookCopyAll = ComposableLambdaKt.composableLambdaInstance(-1193167240, false,
            (Function3) (scope, composer, changed) ->
                    playbookCopyAll((RowScope) scope, (Composer) composer, (Integer) changed));

    private static Function3 calcCopyChmod = ComposableLambdaKt.composableLambdaInstance(908049397, false,
            (Function3) (scope, composer, changed) ->
                    calcCopyChmod((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Same icon, spacer and label layout as calcCopyChmod; only the string resource differs.
     */
    private static Function3 calcCopyCron = ComposableLambdaKt.composableLambdaInstance(-1145966370, false,
            (Function3) (scope, composer, changed) ->
                    calcCopyCron((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Has no getter. It is read only by cronDivider, which hands it to Panel.
     */
    private static Function2 flashcardAnatomy = ComposableLambdaKt.composableLambdaInstance(-1237623885, false,
            (Function2) (composer, changed) -> flashcardAnatomy((Composer) composer, (Integer) changed));

    /**
     * Lazy item that panels flashcardAnatomy at full width.
     */
    private static Function3 cronDivider = ComposableLambdaKt.composableLambdaInstance(-1079486640, false,
            (Function3) (itemScope, composer, changed) ->
                    cronDivider((LazyItemScope) itemScope, (Composer) composer, (Integer) changed));

    /**
     * Same layout and 12 sp label as detailCopyButton, with its own string resource.
     */
    private static Function3 sandboxCopyButton = ComposableLambdaKt.composableLambdaInstance(988342096, false,
            (Function3) (scope, composer, changed) ->
                    sandboxCopyButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Lazy item holding a title and a subtitle without any wrapping layout.
     */
    private static Function3 flashcardSection = ComposableLambdaKt.composableLambdaInstance(1230934152, false,
            (Function3) (itemScope, composer, changed) ->
                    flashcardSection((LazyItemScope) itemScope, (Composer) composer, (Integer) changed));

    /**
     * Hint text shown in place of locked flashcards, padded on all sides.
     */
    private static Function2 flashcardLocked = ComposableLambdaKt.composableLambdaInstance(-1907682376, false,
            (Function2) (composer, changed) -> flashcardLocked((Composer) composer, (Integer) changed));

    /**
     * Lazy item that only reserves vertical space.
     */
    private static Function3 spacer = ComposableLambdaKt.composableLambdaInstance(1240704713, false,
            (Function3) (itemScope, composer, changed) ->
                    spacer((LazyItemScope) itemScope, (Composer) composer, (Integer) changed));

    /**
     * Draws the icon from ToolkitIconKt for IconSet.INSTANCE with a null content description, so
     * the icon carries no accessibility label of its own.
     */
    public static Unit defaultIcon(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal exactly 2. For
        // example, changed 2 gives 2 & 3 = 2, so it is false, while changed 3 gives 3 and changed
        // 0 gives 0, so both are true. The force bit changed & 1 is passed separately.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one given to composableLambdaInstance for this method. The
                // trace label is only a description and has no effect on composition.
                ComposerKt.traceEventStart(-1587883032, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1587883032.<anonymous> (LinuxToolkitCompose.kt:236)");
            }
            IconKt.Icon(ToolkitIconKt.getToolkitIcon(IconSet.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                // Each traceEventStart in this class is closed here before the method returns, so
                // trace sections stay balanced.
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the composer decides not to run the body, it must still step over this group so
            // that the slot table stays aligned with later groups.
            composer.skipToGroupEnd();
        }
        // Function2 and Function3 must return an object, so each body returns Unit.INSTANCE, which
        // the wrapping lambda passes on.
        return Unit.INSTANCE;
    }

    public static Unit flashcardLocked(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1907682376, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1907682376.<anonymous> (LinuxToolkitCompose.kt:1516)");
            }
            // The text comes from a string resource, so it follows the device locale. The trailing
            // 6 is the changed flag for the stringResource call.
            String text = StringResources_androidKt.stringResource(R.string.flashcard_locked_hint, composer, 6);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The style d() from the typography is the same one flashcardSection and
            // playbookHeader use for their secondary lines.
            TextStyle style = materialTheme.getTypography(composer, 6).d();
            // The colour j() from the colour scheme is the same one divider and cronDivider pass
            // to Color.p for their panel tint.
            long color = materialTheme.getColorScheme(composer, 6).j();
            // The modifier is padding of 12.0F on all sides, so the hint sits inset from whatever
            // contains it.
            TextKt.Text(text, PaddingKt.padding(Modifier.Companion, Dp.j(12.0F)), color, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a Column inline: a padded block with a title, a 6.0F spacer and a description,
     * stacked in that order. cronDivider hands this lambda to Panel.
     */
    public static Unit flashcardAnatomy(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1237623885, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1237623885.<anonymous> (LinuxToolkitCompose.kt:1255)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Padding of 14.0F on all sides, compared with 12.0F in playbookHeader, which is
            // otherwise built the same way.
            Modifier modifier = PaddingKt.padding(companion, Dp.j(14.0F));
            // With a top arrangement and start alignment, the children are stacked from the top
            // and aligned to the leading edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)). For
            // example, the key 0x1_0000_0002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed modifiers with this composer, so the node receives a plain
            // modifier chain.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // Runs before any node is emitted, so an unusable composer is caught before
            // startReusableNode opens a node that could not be closed.
            if (composer.getApplier() == null)
                ComposablesKt.invalidApplier();
            // Inline Column: emit the layout node, then apply its policy, locals, key hash and modifier
            composer.startReusableNode();
            // On first composition (inserting) a new layout node is built from factory. On
            // recomposition the existing node at this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            // The following calls pass each value with its setter from ComposeUiNode.Companion.
            // They must run after the node exists and before its children are emitted.
            Composer updater = Updater.b(composer);
            Updater.e(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.e(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.e(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.d(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.e(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnInstance = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.flashcard_anatomy_title, composer, 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // TextStyle.c is given the i() style from the typography together with
            // FontWeight.Companion.a(). The identical call in flashcardSection and playbookHeader
            // gives the three titles one shared look.
            TextStyle style = TextStyle.c(theme.getTypography(composer, 6).i(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            // The title colour i() from the colour scheme is reused below through Color.p for the
            // description.
            TextKt.Text(title, null, theme.getColorScheme(composer, 6).i(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            // The vertical gap between title and description. playbookHeader uses 4.0F here.
            SpacerKt.Spacer(SizeKt.height(companion, Dp.j(6.0F)), composer, 6);
            String description = StringResources_androidKt.stringResource(R.string.flashcard_anatomy_desc, composer, 6);
            TextStyle descStyle = theme.getTypography(composer, 6).b();
            // Color.p receives the title colour with 0.85F. flashcardSection passes 0.7F and
            // playbookHeader passes 0.75F in the same call.
            TextKt.Text(description, null, Color.p(theme.getColorScheme(composer, 6).i(), 0.85F, 0.0F, 0.0F, 0.0F, 14, null),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descStyle,
                    composer, 0, 0, 65530);
            // Closes the node opened by startReusableNode. The two texts and the spacer emitted in
            // between become its children, so moving this call or skipping it would unbalance the
            // node structure.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label-only copy button: a 12 sp text from the script string, with no icon or spacer in front
     * of it.
     */
    public static Unit builderCopyButton(RowScope scope, Composer composer, int changed) {
        // Mask 17 tests the force bit together with the bits for the RowScope receiver. For
        // example, changed 16 gives 16 & 17 = 16, so it is false, while changed 17 gives 17 and
        // changed 0 gives 0, so both are true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1003292244, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1003292244.<anonymous> (LinuxToolkitCompose.kt:616)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.builder_copy_script_btn, composer, 6), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the literal "VIP" rather than a string resource, so this label is the same in every
     * locale. vipBadge, by contrast, reads R.string.vip_badge.
     */
    public static Unit vipLabel(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-611946019, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-611946019.<anonymous> (LinuxToolkitCompose.kt:249)");
            }
            // The colour is a fixed constant passed to ColorKt.Color rather than a value from
            // MaterialTheme, so it does not change with the theme.
            TextKt.Text("VIP", null, ColorKt.Color(4294956367L), 0L, null, FontWeight.Companion.a(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Copy button row content: a 16.0F copy icon, a 6.0F horizontal gap, then a 12 sp label.
     * sandboxCopyButton is identical apart from its string.
     */
    public static Unit detailCopyButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1442859158, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1442859158.<anonymous> (LinuxToolkitCompose.kt:598)");
            }
            // Both the detail and sandbox buttons take the copy icon from the default set in
            // IconSets.INSTANCE, so the glyph is the same everywhere it appears.
            ImageVector painter = CopyIconKt.getCopyIcon(IconSets.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            // A null content description leaves the label text to describe the button.
            IconKt.Icon(painter, null, SizeKt.size(companion, Dp.j(16.0F)), 0L, composer, 432, 8);
            // Width rather than height, because this content sits in a Row and the gap must
            // separate the icon from the label horizontally.
            SpacerKt.Spacer(SizeKt.width(companion, Dp.j(6.0F)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.detail_builder_copy_btn, composer, 6), null, 0L, TextUnitKt.getSp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A lazy item that only adds a 48.0F-tall spacer, which gives the list room after its last
     * visible content.
     */
    public static Unit spacer(LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1240704713, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1240704713.<anonymous> (LinuxToolkitCompose.kt:1529)");
            }
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.j(48.0F)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same icon, gap and 12 sp label as detailCopyButton, with R.string.sandbox_copy_btn as the
     * text.
     */
    public static Unit sandboxCopyButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(988342096, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$988342096.<anonymous> (LinuxToolkitCompose.kt:1405)");
            }
            ImageVector painter = CopyIconKt.getCopyIcon(IconSets.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            IconKt.Icon(painter, null, SizeKt.size(companion, Dp.j(16.0F)), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.j(6.0F)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.sandbox_copy_btn, composer, 6), null, 0L, TextUnitKt.getSp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same icon and gap as the detail button, but it passes 0L in the font-size position with a
     * different trailing mask, so its label is not set to 12 sp here.
     */
    public static Unit playbookCopyAll(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1193167240, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1193167240.<anonymous> (LinuxToolkitCompose.kt:802)");
            }
            ImageVector painter = CopyIconKt.getCopyIcon(IconSets.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            IconKt.Icon(painter, null, SizeKt.size(companion, Dp.j(16.0F)), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.j(6.0F)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.playbook_copy_all_btn, composer, 6), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches playbookCopyAll exactly except for the string resource. Changing one does not change
     * the other.
     */
    public static Unit calcCopyChmod(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(908049397, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$908049397.<anonymous> (LinuxToolkitCompose.kt:1041)");
            }
            ImageVector painter = CopyIconKt.getCopyIcon(IconSets.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            IconKt.Icon(painter, null, SizeKt.size(companion, Dp.j(16.0F)), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.j(6.0F)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.calc_copy_chmod_btn, composer, 6), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Padded command label: the colour g() from the colour scheme, 11 sp, and
     * FontWeight.Companion.a(). vipBadge has the same shape but uses a fixed colour.
     */
    public static Unit copyCommand(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1572389883, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1572389883.<anonymous> (LinuxToolkitCompose.kt:772)");
            }
            String text = StringResources_androidKt.stringResource(R.string.copy_cmd, composer, 6);
            long color = MaterialTheme.INSTANCE.getColorScheme(composer, 6).g();
            long fontSize = TextUnitKt.getSp(11);
            FontWeight fontWeight = FontWeight.Companion.a();
            // padding is given 8.0F and then 4.0F, which the two-value padding overload takes as
            // horizontal and then vertical.
            TextKt.Text(text, PaddingKt.padding(Modifier.Companion, Dp.j(8.0F), Dp.j(4.0F)), color, fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lazy item that passes playbookHeader to Panel together with a rounded shape of 10.0F and the
     * scheme colour j() through Color.p at 0.1F. No modifier is passed, unlike cronDivider.
     */
    public static Unit divider(LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(702751056, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$702751056.<anonymous> (LinuxToolkitCompose.kt:684)");
            }
            PanelKt.Panel(null, RoundedCornerShapeKt.RoundedCornerShape(Dp.j(10.0F)), Color.p(MaterialTheme.INSTANCE.getColorScheme(composer, 6).j(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), 0L,
                    null, Dp.j(0.0F),
                    playbookHeader, composer, 1769472, 25);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the title and subtitle straight into the item, with no Column or Spacer around them,
     * unlike flashcardAnatomy and playbookHeader.
     */
    public static Unit flashcardSection(LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1230934152, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1230934152.<anonymous> (LinuxToolkitCompose.kt:1414)");
            }
            String title = StringResources_androidKt.stringResource(R.string.flashcard_section_title, composer, 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The same TextStyle.c call as the other two titles, so all three section headings
            // match.
            TextStyle style = TextStyle.c(theme.getTypography(composer, 6).i(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            TextKt.Text(title, null, theme.getColorScheme(composer, 6).i(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            String subtitle = StringResources_androidKt.stringResource(R.string.flashcard_section_subtitle, composer, 6);
            TextStyle descStyle = theme.getTypography(composer, 6).d();
            // The subtitle colour is the title colour passed to Color.p with 0.7F.
            TextKt.Text(subtitle, null, Color.p(theme.getColorScheme(composer, 6).i(),
                    0.7F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, descStyle, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like divider, but it passes flashcardAnatomy and a fillMaxWidth modifier. The $default call
     * with mask 1 leaves the fraction at its default, so the panel spans the full width.
     */
    public static Unit cronDivider(LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1079486640, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1079486640.<anonymous> (LinuxToolkitCompose.kt:1249)");
            }
            PanelKt.Panel(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), RoundedCornerShapeKt.RoundedCornerShape(Dp.j(10.0F)),
                    Color.p(MaterialTheme.INSTANCE.getColorScheme(composer, 6).j(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                    0L,
                    null, Dp.j(0.0F), flashcardAnatomy, composer,
                    1769478, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same icon, gap and label call as calcCopyChmod, differing only in
     * R.string.calc_copy_cron_btn.
     */
    public static Unit calcCopyCron(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1145966370, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1145966370.<anonymous> (LinuxToolkitCompose.kt:1148)");
            }
            ImageVector painter = CopyIconKt.getCopyIcon(IconSets.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            IconKt.Icon(painter, null, SizeKt.size(companion, Dp.j(16.0F)), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.j(6.0F)), composer, 6);
            TextKt.Text(StringResources_androidKt.stringResource(R.string.calc_copy_cron_btn, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inline Column built the same way as flashcardAnatomy, but with 12.0F padding, a 4.0F gap,
     * and a description colour passed with 0.75F. divider hands this lambda to Panel.
     */
    public static Unit playbookHeader(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544613811, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$544613811.<anonymous> (LinuxToolkitCompose.kt:689)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = PaddingKt.padding(companion, Dp.j(12.0F));
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // As in flashcardAnatomy, the applier is checked before the node is opened.
            if (composer.getApplier() == null)
                ComposablesKt.invalidApplier();
            // Inline Column: emit the layout node, then apply its policy, locals, key hash and modifier
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = Updater.b(composer);
            Updater.e(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.e(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.e(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.d(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.e(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnInstance = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.playbook_header_title, composer, 6);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TextStyle style = TextStyle.c(theme.getTypography(composer, 6).i(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            TextKt.Text(title, null, theme.getColorScheme(composer, 6).i(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            SpacerKt.Spacer(SizeKt.height(companion, Dp.j(4.0F)), composer, 6);
            String description = StringResources_androidKt.stringResource(R.string.playbook_header_desc, composer, 6);
            TextStyle descStyle = theme.getTypography(composer, 6).d();
            TextKt.Text(description, null, Color.p(theme.getColorScheme(composer, 6).i(),
                    0.75F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, descStyle, composer, 0, 0, 65530);
            // Must pair with startReusableNode above. Every child between the two calls belongs to
            // this Column.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Single-line section title. It passes a TextOverflow value, false and 1 in the overflow,
     * soft-wrap and max-lines positions of Text, so a long title stays on one line instead of
     * wrapping.
     */
    public static Unit toolkitSectionTitle(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1992248630, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$-1992248630.<anonymous> (LinuxToolkitCompose.kt:240)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.toolkit_section_title, composer, 6), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, null, composer, 0,
                    3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Localised badge text, padded 8.0F horizontally and 4.0F vertically, at 11 sp with
     * FontWeight.Companion.a().
     */
    public static Unit vipBadge(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1719769017, changed, -1,
                        "com.norbelia.linux.cmd.activity.main.ComposableSingletons$LinuxToolkitComposeKt.lambda$1719769017.<anonymous> (LinuxToolkitCompose.kt:119)");
            }
            String text = StringResources_androidKt.stringResource(R.string.vip_badge, composer, 6);
            // The colour is a fixed constant rather than a theme colour, and it differs from the
            // constant vipLabel uses.
            long color = ColorKt.Color(4294929664L);
            long fontSize = TextUnitKt.getSp(11);
            FontWeight fontWeight = FontWeight.Companion.a();
            TextKt.Text(text, PaddingKt.padding(Modifier.Companion, Dp.j(8.0F), Dp.j(4.0F)), color, fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field. No code here assigns those fields after class
     * initialisation, so repeated calls return the same lambda instance, which lets Compose treat
     * the content as unchanged.
     */
    public final Function3 getFlashcardSection() {
        return flashcardSection;
    }

    public final Function3 getSpacer() {
        return spacer;
    }

    public final Function3 getDetailCopyButton() {
        return detailCopyButton;
    }

    public final Function2 getCopyCommand() {
        return copyCommand;
    }

    public final Function2 getVipBadge() {
        return vipBadge;
    }

    /**
     * Returns the lambda that panels playbookHeader, which has no getter of its own.
     */
    public final Function3 getDivider() {
        return divider;
    }

    public final Function3 getCalcCopyChmod() {
        return calcCopyChmod;
    }

    public final Function3 getSandboxCopyButton() {
        return sandboxCopyButton;
    }

    /**
     * Returns the lambda that panels flashcardAnatomy at full width, which is the only route to
     * that content from outside this class.
     */
    public final Function3 getCronDivider() {
        return cronDivider;
    }

    public final Function3 getCalcCopyCron() {
        return calcCopyCron;
    }

    public final Function3 getPlaybookCopyAll() {
        return playbookCopyAll;
    }

    public final Function2 getDefaultIcon() {
        return defaultIcon;
    }

    public final Function2 getFlashcardLocked() {
        return flashcardLocked;
    }

    public final Function2 getToolkitSectionTitle() {
        return toolkitSectionTitle;
    }

    public final Function3 getVipLabel() {
        return vipLabel;
    }

    /**
     * Returns the label-only copy button, the one copy lambda here without an icon.
     */
    public final Function3 getBuilderCopyButton() {
        return builderCopyButton;
    }
}
