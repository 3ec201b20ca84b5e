package unnamed;

import java.util.ArrayList;

// Compose lambda bodies for the player and search screens; classId selects which body runs.
public final class PlayerActionLambda implements ComposeLambda {
    /**
     * Fixed at construction and never changed. Values 0 to 28 pick their own case in invoke. Any
     * other value, including negative ones, falls through to the default chevron icon.
     */
    public final int classId;

    /**
     * No range check is made here. An out-of-range id is only noticed in invoke, where it quietly
     * renders the default case.
     */
    public PlayerActionLambda(int i) {
        this.classId = i;
    }

    /**
     * Body for case 25, kept apart from invoke. first must be a ComposerScope and second a boxed
     * Integer, or the casts throw ClassCastException.
     */
    private final Object composeForward10(Object first, Object second) {
        ComposerScope composer = (ComposerScope) first;
        int changed = ((Integer) second).intValue();
        // The low bit of changed is passed as is, and the second argument is false only when the
        // two low bits equal 2. For example, changed 0, 1 or 3 gives true and changed 2 gives
        // false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            StyleKey styleKey = RegexUtil.forwardIcon;
            // The icon is built only while the static field is null. Once stored it is reused by
            // every later call and every instance, and nothing here resets it.
            if (styleKey == null) {
                // Builds the rounded "forward 10" icon once and caches it.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Forward10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = IconDefaults.fillType;
                long fillColor = ColorPalette.fill;
                // The fill colour is read only on the first build. Later values of
                // ColorPalette.fill do not reach the cached icon.
                SolidBrush solidBrush = new SolidBrush(fillColor);
                // The calls below must keep their order. addPath receives requiredParams.a, and
                // the sequence of calls fixes what that list holds.
                du1 requiredParams = new du1(0);
                requiredParams.n(18.92f, 13.0f);
                requiredParams.h(-0.5f, 0.0f, -0.91f, 0.37f, -0.98f, 0.86f);
                requiredParams.h(-0.48f, 3.37f, -3.77f, 5.84f, -7.42f, 4.96f);
                requiredParams.h(-2.25f, -0.54f, -3.91f, -2.27f, -4.39f, -4.53f);
                requiredParams.g(5.32f, 10.42f, 8.27f, 7.0f, 12.0f, 7.0f);
                requiredParams.q(2.79f);
                requiredParams.h(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f);
                requiredParams.m(3.79f, -3.79f);
                requiredParams.h(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f);
                requiredParams.m(-3.79f, -3.79f);
                requiredParams.h(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f);
                requiredParams.l(12.0f, 5.0f);
                requiredParams.h(-4.94f, 0.0f, -8.84f, 4.48f, -7.84f, 9.6f);
                requiredParams.h(0.6f, 3.11f, 2.9f, 5.5f, 5.99f, 6.19f);
                requiredParams.h(4.83f, 1.08f, 9.15f, -2.2f, 9.77f, -6.67f);
                requiredParams.h(0.09f, -0.59f, -0.4f, -1.12f, -1.0f, -1.12f);
                requiredParams.f();
                requiredParams.n(10.9f, 16.0f);
                requiredParams.q(-4.27f);
                requiredParams.k(-0.09f);
                requiredParams.m(-1.77f, 0.63f);
                requiredParams.q(0.69f);
                requiredParams.m(1.01f, -0.31f);
                requiredParams.l(10.05f, 16.0f);
                requiredParams.f();
                requiredParams.n(14.32f, 11.78f);
                requiredParams.h(-0.18f, -0.07f, -0.37f, -0.1f, -0.59f, -0.1f);
                requiredParams.o(-0.41f, 0.03f, -0.59f, 0.1f);
                requiredParams.o(-0.33f, 0.18f, -0.45f, 0.33f);
                requiredParams.o(-0.23f, 0.34f, -0.29f, 0.57f);
                requiredParams.o(-0.1f, 0.5f, -0.1f, 0.82f);
                requiredParams.q(0.74f);
                requiredParams.h(0.0f, 0.32f, 0.04f, 0.6f, 0.11f, 0.82f);
                requiredParams.o(0.17f, 0.42f, 0.3f, 0.57f);
                requiredParams.o(0.28f, 0.26f, 0.46f, 0.33f);
                requiredParams.o(0.37f, 0.1f, 0.59f, 0.1f);
                requiredParams.o(0.41f, -0.03f, 0.59f, -0.1f);
                requiredParams.o(0.33f, -0.18f, 0.45f, -0.33f);
                requiredParams.o(0.22f, -0.34f, 0.29f, -0.57f);
                requiredParams.o(0.1f, -0.5f, 0.1f, -0.82f);
                requiredParams.q(-0.74f);
                requiredParams.h(0.0f, -0.32f, -0.04f, -0.6f, -0.11f, -0.82f);
                requiredParams.o(-0.17f, -0.42f, -0.3f, -0.57f);
                requiredParams.o(-0.29f, -0.26f, -0.46f, -0.33f);
                requiredParams.f();
                requiredParams.n(14.33f, 14.35f);
                requiredParams.h(0.0f, 0.19f, -0.01f, 0.35f, -0.04f, 0.48f);
                requiredParams.o(-0.06f, 0.24f, -0.11f, 0.32f);
                requiredParams.o(-0.11f, 0.14f, -0.19f, 0.17f);
                requiredParams.o(-0.16f, 0.05f, -0.25f, 0.05f);
                requiredParams.o(-0.18f, -0.02f, -0.25f, -0.05f);
                requiredParams.o(-0.14f, -0.09f, -0.19f, -0.17f);
                requiredParams.o(-0.09f, -0.19f, -0.12f, -0.32f);
                requiredParams.o(-0.04f, -0.29f, -0.04f, -0.48f);
                requiredParams.q(-0.97f);
                requiredParams.h(0.0f, -0.19f, 0.01f, -0.35f, 0.04f, -0.48f);
                requiredParams.o(0.06f, -0.23f, 0.12f, -0.31f);
                requiredParams.o(0.11f, -0.14f, 0.19f, -0.17f);
                requiredParams.o(0.16f, -0.05f, 0.25f, -0.05f);
                requiredParams.o(0.18f, 0.02f, 0.25f, 0.05f);
                requiredParams.o(0.14f, 0.09f, 0.19f, 0.17f);
                requiredParams.o(0.09f, 0.18f, 0.12f, 0.31f);
                requiredParams.o(0.04f, 0.29f, 0.04f, 0.48f);
                requiredParams.q(0.97f);
                requiredParams.f();
                // Hand over the node list only after the last call on requiredParams. Calls made
                // after this line would not be part of the built icon.
                ImageVectorBuilder.addPath(builder, requiredParams.a, solidBrush);
                styleKey = builder.build();
                // The cache is written only after build() returns. A failure inside the build
                // leaves the field null, so the next call tries again.
                RegexUtil.forwardIcon = styleKey;
            }
            // The tinted icon variants all pass ColorPalette.tint with 3120 and 4. The search
            // screen's icons pass 0L with 48 and 12 instead.
            IconItem.show(styleKey, "Avançar 10 segundos", null, ColorPalette.tint, composer, 3120, 4);
        } else {
            // When the guard fails nothing is shown. The group is skipped, but the method still
            // returns UnitValue.value.
            composer.skipToGroupEnd();
        }
        // Every path through this method returns the same UnitValue.value.
        return UnitValue.value;
    }

    /**
     * Each case reads first and second differently. Case 0 expects an Integer and a MediaItem,
     * case 1 two labels, and every other case a ComposerScope and a boxed Integer.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int classId = this.classId;
        UnitValue unit = UnitValue.value;
        switch (classId) {
            // The index is unboxed but not used. A non-Integer first still throws
            // ClassCastException here.
            case 0:
                ((Integer) first).intValue();
                MediaItem item = (MediaItem) second;
                // Throws NullPointerException on a null item before id is read.
                item.getClass();
                // Only the item's id is returned, so two items with the same id give the same
                // result.
                return item.id;
            case 1:
                // Joins labels into a comma-separated string.
                String joined = (String) first;
                LabelSource label = (LabelSource) second;
                // The getClass calls throw NullPointerException on a null argument. Neither null
                // reaches the concatenation.
                joined.getClass();
                label.getClass();
                // An empty joined yields the label alone, so no leading separator appears. For
                // example, "" and A give "A", and "A" and B give "A, B". A label whose text is
                // empty still adds ", ".
                return joined.length() == 0 ? label.toString() : joined + ", " + label;
            case 2:
                ComposerScope composer = (ComposerScope) first;
                int changed = ((Integer) second).intValue();
                // This is the same skip guard as in composeForward10, repeated in every composer
                // case below.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextItem.show("Atualiza a tua app", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposerScope composer2 = (ComposerScope) first;
                int changed2 = ((Integer) second).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    TextItem.show("Permite as atualizações da Lumivo", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerScope composer3 = (ComposerScope) first;
                int changed3 = ((Integer) second).intValue();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    TextItem.show("Ativa a opção “Permitir desta origem” para a Lumivo no Android. Depois, volta aqui: a instalação continua sem perderes a tua ativação.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerScope composer4 = (ComposerScope) first;
                int changed4 = ((Integer) second).intValue();
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    // Cases 5 and 26 render the same icon and label. Editing one does not change
                    // the other.
                    IconItem.show(ListUtils.channelsIcon(), "Mostrar canais", null, ColorPalette.tint, composer4, 3120, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerScope composer5 = (ComposerScope) first;
                int changed5 = ((Integer) second).intValue();
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    // Cases 6 and 22 render the same share icon and label. Keep them in step by
                    // hand.
                    IconItem.show(ListUtils.shareIcon(), "Partilhar ecrã com a TV", null, ColorPalette.tint, composer5, 3120, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerScope composer6 = (ComposerScope) first;
                int changed6 = ((Integer) second).intValue();
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    // Cases 7, 23 and 27 all render the same back icon with "Sair da reprodução".
                    IconItem.show(NavigationState.back(), "Sair da reprodução", null, ColorPalette.tint, composer6, 3120, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerScope composer7 = (ComposerScope) first;
                int changed7 = ((Integer) second).intValue();
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    TextItem.show("Estamos a acompanhar a tua Lumivo.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposerScope composer8 = (ComposerScope) first;
                int changed8 = ((Integer) second).intValue();
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    TextItem.show("Terminámos esta reprodução para te ajudar. Podes voltar a ver quando quiseres.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposerScope composer9 = (ComposerScope) first;
                int changed9 = ((Integer) second).intValue();
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    TextItem.show("Continuaste noutro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 11:
                ComposerScope composer10 = (ComposerScope) first;
                int changed10 = ((Integer) second).intValue();
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    TextItem.show("O vídeo passou para o outro dispositivo. Quando te apetecer, podes voltar a ver aqui.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposerScope composer11 = (ComposerScope) first;
                int changed11 = ((Integer) second).intValue();
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 3) != 2)) {
                    TextItem.show("Já estás a ver noutro ecrã", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposerScope composer12 = (ComposerScope) first;
                int changed12 = ((Integer) second).intValue();
                if (composer12.shouldExecute(changed12 & 1, (changed12 & 3) != 2)) {
                    TextItem.show("Queres continuar aqui? O vídeo para no outro ecrã.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposerScope composer13 = (ComposerScope) first;
                int changed13 = ((Integer) second).intValue();
                if (composer13.shouldExecute(changed13 & 1, (changed13 & 3) != 2)) {
                    // The search icon has its own static cache in IconCache, apart from the other
                    // icons in this class.
                    StyleKey styleKey3 = IconCache.searchIcon;
                    if (styleKey3 == null) {
                        // Builds the rounded search icon once and caches it.
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = IconDefaults.fillType;
                        long fillColor2 = ColorPalette.fill;
                        SolidBrush solidBrush2 = new SolidBrush(fillColor2);
                        du1 requiredParams2 = new du1(0);
                        requiredParams2.n(15.5f, 14.0f);
                        requiredParams2.k(-0.79f);
                        requiredParams2.m(-0.28f, -0.27f);
                        requiredParams2.h(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                        requiredParams2.h(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                        requiredParams2.h(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                        requiredParams2.h(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                        requiredParams2.h(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                        requiredParams2.m(0.27f, 0.28f);
                        requiredParams2.q(0.79f);
                        requiredParams2.m(4.25f, 4.25f);
                        requiredParams2.h(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                        requiredParams2.h(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                        requiredParams2.l(15.5f, 14.0f);
                        requiredParams2.f();
                        requiredParams2.n(9.5f, 14.0f);
                        requiredParams2.g(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        // The remaining curve nodes are appended to the node list directly.
                        mu1 node = new mu1(7.01f, 5.0f, 9.5f, 5.0f);
                        // nodes is the same list object as requiredParams2.a, not a copy. The
                        // nodes added below therefore go into the list later passed to addPath, in
                        // the order written.
                        ArrayList nodes = requiredParams2.a;
                        nodes.add(node);
                        nodes.add(new mu1(14.0f, 7.01f, 14.0f, 9.5f));
                        nodes.add(new mu1(11.99f, 14.0f, 9.5f, 14.0f));
                        requiredParams2.f();
                        // Passes nodes rather than requiredParams2.a. Both name the same list, so
                        // the f call above is still reflected.
                        ImageVectorBuilder.addPath(builder2, nodes, solidBrush2);
                        styleKey3 = builder2.build();
                        IconCache.searchIcon = styleKey3;
                    }
                    // The search icon takes no tint and different flags from the playback icons.
                    IconItem.show(styleKey3, "Pesquisar", null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 15:
                ComposerScope composer14 = (ComposerScope) first;
                int changed14 = ((Integer) second).intValue();
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 3) != 2)) {
                    TextItem.show("Novo PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 16:
                ComposerScope composer15 = (ComposerScope) first;
                int changed15 = ((Integer) second).intValue();
                if (composer15.shouldExecute(changed15 & 1, (changed15 & 3) != 2)) {
                    TextItem.show("Repete o novo PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 17:
                ComposerScope composer16 = (ComposerScope) first;
                int changed16 = ((Integer) second).intValue();
                if (composer16.shouldExecute(changed16 & 1, (changed16 & 3) != 2)) {
                    TextItem.show("O que procuras?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 18:
                ComposerScope composer17 = (ComposerScope) first;
                int changed17 = ((Integer) second).intValue();
                if (composer17.shouldExecute(changed17 & 1, (changed17 & 3) != 2)) {
                    // Cases 18 and 20 are identical.
                    IconItem.show(NavigationState.back(), "Fechar pesquisa", null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 19:
                ComposerScope composer18 = (ComposerScope) first;
                int changed18 = ((Integer) second).intValue();
                if (composer18.shouldExecute(changed18 & 1, (changed18 & 3) != 2)) {
                    TextItem.show("Procurar canal", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 20:
                ComposerScope composer19 = (ComposerScope) first;
                int changed19 = ((Integer) second).intValue();
                if (composer19.shouldExecute(changed19 & 1, (changed19 & 3) != 2)) {
                    // This is the same back icon and label as case 18.
                    IconItem.show(NavigationState.back(), "Fechar pesquisa", null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposerScope composer20 = (ComposerScope) first;
                int changed20 = ((Integer) second).intValue();
                if (composer20.shouldExecute(changed20 & 1, (changed20 & 3) != 2)) {
                    // This is the only place the back icon is labelled "Fechar programação". The
                    // icon and flags match the other tinted back buttons.
                    IconItem.show(NavigationState.back(), "Fechar programação", null, ColorPalette.tint, composer20, 3120, 4);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposerScope composer21 = (ComposerScope) first;
                int changed21 = ((Integer) second).intValue();
                if (composer21.shouldExecute(changed21 & 1, (changed21 & 3) != 2)) {
                    IconItem.show(ListUtils.shareIcon(), "Partilhar ecrã com a TV", null, ColorPalette.tint, composer21, 3120, 4);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 23:
                ComposerScope composer22 = (ComposerScope) first;
                int changed22 = ((Integer) second).intValue();
                if (composer22.shouldExecute(changed22 & 1, (changed22 & 3) != 2)) {
                    IconItem.show(NavigationState.back(), "Sair da reprodução", null, ColorPalette.tint, composer22, 3120, 4);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 24:
                ComposerScope composer23 = (ComposerScope) first;
                int changed23 = ((Integer) second).intValue();
                if (composer23.shouldExecute(changed23 & 1, (changed23 & 3) != 2)) {
                    // The replay icon is cached in IconCache, while the forward icon in
                    // composeForward10 is cached in RegexUtil. The two caches are separate fields.
                    StyleKey styleKey5 = IconCache.replayIcon;
                    if (styleKey5 == null) {
                        // Builds the rounded "replay 10" icon once and caches it.
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("Rounded.Replay10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = IconDefaults.fillType;
                        long fillColor3 = ColorPalette.fill;
                        SolidBrush solidBrush3 = new SolidBrush(fillColor3);
                        du1 requiredParams3 = new du1(0);
                        requiredParams3.n(11.99f, 5.0f);
                        requiredParams3.l(11.99f, 2.21f);
                        requiredParams3.h(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                        requiredParams3.l(7.35f, 5.65f);
                        requiredParams3.h(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f);
                        requiredParams3.m(3.79f, 3.79f);
                        requiredParams3.h(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.35f);
                        requiredParams3.l(11.99f, 7.0f);
                        requiredParams3.h(3.73f, 0.0f, 6.68f, 3.42f, 5.86f, 7.29f);
                        requiredParams3.h(-0.47f, 2.27f, -2.31f, 4.1f, -4.57f, 4.57f);
                        requiredParams3.h(-3.57f, 0.75f, -6.75f, -1.7f, -7.23f, -5.01f);
                        requiredParams3.h(-0.06f, -0.48f, -0.48f, -0.85f, -0.98f, -0.85f);
                        requiredParams3.h(-0.6f, 0.0f, -1.08f, 0.53f, -1.0f, 1.13f);
                        requiredParams3.h(0.62f, 4.39f, 4.8f, 7.64f, 9.53f, 6.72f);
                        requiredParams3.h(3.12f, -0.61f, 5.63f, -3.12f, 6.24f, -6.24f);
                        requiredParams3.h(0.99f, -5.13f, -2.9f, -9.61f, -7.85f, -9.61f);
                        requiredParams3.f();
                        requiredParams3.n(10.89f, 16.0f);
                        requiredParams3.k(-0.85f);
                        requiredParams3.q(-3.26f);
                        requiredParams3.m(-1.01f, 0.31f);
                        requiredParams3.q(-0.69f);
                        requiredParams3.m(1.77f, -0.63f);
                        requiredParams3.k(0.09f);
                        requiredParams3.l(10.89f, 16.0f);
                        requiredParams3.f();
                        requiredParams3.n(15.17f, 14.24f);
                        requiredParams3.h(0.0f, 0.32f, -0.03f, 0.6f, -0.1f, 0.82f);
                        requiredParams3.o(-0.17f, 0.42f, -0.29f, 0.57f);
                        requiredParams3.o(-0.28f, 0.26f, -0.45f, 0.33f);
                        requiredParams3.o(-0.37f, 0.1f, -0.59f, 0.1f);
                        requiredParams3.o(-0.41f, -0.03f, -0.59f, -0.1f);
                        requiredParams3.o(-0.33f, -0.18f, -0.46f, -0.33f);
                        requiredParams3.o(-0.23f, -0.34f, -0.3f, -0.57f);
                        requiredParams3.o(-0.11f, -0.5f, -0.11f, -0.82f);
                        requiredParams3.q(-0.74f);
                        requiredParams3.h(0.0f, -0.32f, 0.03f, -0.6f, 0.1f, -0.82f);
                        requiredParams3.o(0.17f, -0.42f, 0.29f, -0.57f);
                        requiredParams3.o(0.28f, -0.26f, 0.45f, -0.33f);
                        requiredParams3.o(0.37f, -0.1f, 0.59f, -0.1f);
                        requiredParams3.o(0.41f, 0.03f, 0.59f, 0.1f);
                        requiredParams3.o(0.33f, 0.18f, 0.46f, 0.33f);
                        requiredParams3.o(0.23f, 0.34f, 0.3f, 0.57f);
                        requiredParams3.o(0.11f, 0.5f, 0.11f, 0.82f);
                        requiredParams3.q(0.74f);
                        requiredParams3.f();
                        requiredParams3.n(14.32f, 13.38f);
                        requiredParams3.h(0.0f, -0.19f, -0.01f, -0.35f, -0.04f, -0.48f);
                        requiredParams3.o(-0.07f, -0.23f, -0.12f, -0.31f);
                        requiredParams3.o(-0.11f, -0.14f, -0.19f, -0.17f);
                        requiredParams3.o(-0.16f, -0.05f, -0.25f, -0.05f);
                        requiredParams3.o(-0.18f, 0.02f, -0.25f, 0.05f);
                        requiredParams3.o(-0.14f, 0.09f, -0.19f, 0.17f);
                        requiredParams3.o(-0.09f, 0.18f, -0.12f, 0.31f);
                        requiredParams3.o(-0.04f, 0.29f, -0.04f, 0.48f);
                        requiredParams3.q(0.97f);
                        requiredParams3.h(0.0f, 0.19f, 0.01f, 0.35f, 0.04f, 0.48f);
                        requiredParams3.o(0.07f, 0.24f, 0.12f, 0.32f);
                        requiredParams3.o(0.11f, 0.14f, 0.19f, 0.17f);
                        requiredParams3.o(0.16f, 0.05f, 0.25f, 0.05f);
                        requiredParams3.o(0.18f, -0.02f, 0.25f, -0.05f);
                        requiredParams3.o(0.14f, -0.09f, 0.19f, -0.17f);
                        requiredParams3.o(0.09f, -0.19f, 0.11f, -0.32f);
                        requiredParams3.o(0.04f, -0.29f, 0.04f, -0.48f);
                        requiredParams3.q(-0.97f);
                        requiredParams3.f();
                        ImageVectorBuilder.addPath(builder3, requiredParams3.a, solidBrush3);
                        styleKey5 = builder3.build();
                        // Written only after a full build, as with the other icon caches.
                        IconCache.replayIcon = styleKey5;
                    }
                    // Pairs with case 25. The two cases differ in icon, cache field and label.
                    IconItem.show(styleKey5, "Recuar 10 segundos", null, ColorPalette.tint, composer23, 3120, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 25:
                // Delegates with the same arguments, so the casts and guard in composeForward10
                // apply to this case.
                return composeForward10(first, second);
            case 26:
                ComposerScope composer24 = (ComposerScope) first;
                int changed24 = ((Integer) second).intValue();
                if (composer24.shouldExecute(changed24 & 1, (changed24 & 3) != 2)) {
                    IconItem.show(ListUtils.channelsIcon(), "Mostrar canais", null, ColorPalette.tint, composer24, 3120, 4);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 27:
                ComposerScope composer25 = (ComposerScope) first;
                int changed25 = ((Integer) second).intValue();
                if (composer25.shouldExecute(changed25 & 1, (changed25 & 3) != 2)) {
                    IconItem.show(NavigationState.back(), "Sair da reprodução", null, ColorPalette.tint, composer25, 3120, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 28:
                ComposerScope composer26 = (ComposerScope) first;
                int changed26 = ((Integer) second).intValue();
                if (composer26.shouldExecute(changed26 & 1, (changed26 & 3) != 2)) {
                    IconItem.show(NavigationState.back(), "Fechar lista", null, ColorPalette.tint, composer26, 3120, 4);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // This catches every classId outside 0 to 28, so an unexpected id renders the chevron
            // rather than failing.
            default:
                ComposerScope composer27 = (ComposerScope) first;
                int changed27 = ((Integer) second).intValue();
                if (composer27.shouldExecute(changed27 & 1, (changed27 & 3) != 2)) {
                    // The chevron icon is cached in MediaUiUtils.cachedSharedState. Any other code
                    // writing that field changes what this case draws.
                    StyleKey styleKey7 = MediaUiUtils.cachedSharedState;
                    if (styleKey7 == null) {
                        // Builds the rounded left-chevron icon once and caches it.
                        ImageVectorBuilder builder4 = new ImageVectorBuilder("Rounded.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i4 = IconDefaults.fillType;
                        long fillColor4 = ColorPalette.fill;
                        SolidBrush solidBrush4 = new SolidBrush(fillColor4);
                        du1 requiredParams4 = new du1(0);
                        requiredParams4.n(14.71f, 6.71f);
                        requiredParams4.h(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        requiredParams4.l(8.71f, 11.3f);
                        requiredParams4.h(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        requiredParams4.m(4.59f, 4.59f);
                        requiredParams4.h(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        requiredParams4.h(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        requiredParams4.l(10.83f, 12.0f);
                        requiredParams4.m(3.88f, -3.88f);
                        requiredParams4.h(0.39f, -0.39f, 0.38f, -1.03f, 0.0f, -1.41f);
                        requiredParams4.f();
                        ImageVectorBuilder.addPath(builder4, requiredParams4.a, solidBrush4);
                        styleKey7 = builder4.build();
                        MediaUiUtils.cachedSharedState = styleKey7;
                    }
                    // The label is fixed, whatever classId led here.
                    IconItem.show(styleKey7, "Sugestão anterior", null, ColorPalette.tint, composer27, 3120, 4);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
        }
    }
}
