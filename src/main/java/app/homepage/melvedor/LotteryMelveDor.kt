package app.homepage.melvedor

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import F.M_2
import androidx.compose.foundation.layout.RowScopeInstance
import Gn.Z_2
import H0.MeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import Q0.j_2
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import lottery.melvedor.MelveDorDefaultItem
import app.placement.PlacementState
import melvedor.ui.MelveDorButtonKt
import androidx.compose.ui.unit.Dp
import colors.ColorIds
import dev.chrisbanes.haze.a_2
import androidx.compose.runtime.internal.ComposableLambdaKt
import homeres.HomepageDrawables
import homeres.HomepageStrings
import java.util.Locale
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import o0.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.ButtonsKt
import ui.components.AutoScaleTextKt
import ui.components.ProgressIndicators
import y.AnimatedContentScope

private val placedGradientStart: Long = ColorKt.c(4278233144L)
private val placedGradientEnd: Long = ColorKt.c(4278682950L)

private fun BulletPoint(modifier: Modifier?, composer: Composer, changed: Int, defaultMask: Int) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.p(1809364463)
    val modifierMask: Int = defaultMask and 1
    var modifierValue: Modifier? = modifier
    if (modifierMask != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.S(modifier)) 4 else 2) or changed
    }
    // A defaulted modifier sets both bits (6), and 6 and 3 is 2, so a default never forces the
    // body to run.
    if ((dirty and 3) == 2 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (modifierMask != 0) {
            modifierValue = Modifier.a_5
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(1809364463, dirty, -1, "com.example.lottery.homepage.ui.compose.BulletPoint (LotteryMelveDor.kt:186)")
        }
        // Mask 11 (binary 1011) leaves the first, second and fourth padding values at their
        // defaults. Only the third is set, to spacingSmall, and the bullet size is 4 dp.
        val bulletModifier: Modifier = SizeKt.p(PaddingKt.m(modifierValue, 0.0f, 0.0f, AppDimens.spacingSmall(), 0.0f, 11, null), Dp.k(4.0f))
        val bulletShape: RoundedCornerShape = RoundedCornerShapeKt.c(Dp.k(1.0f))
        h_2.a(
            BackgroundKt.c(
                bulletModifier,
                Color.l(ColorResources_androidKt.a(ColorIds.textPrimary, restartComposer, 0), 0.32f, 0.0f, 0.0f, 0.0f, 14, null),
                bulletShape
            ),
            restartComposer,
            0
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.v()
    if (scope != null) {
        val restartModifier: Modifier? = modifierValue
        scope.a { nextComposer, _ ->
            BulletPoint(restartModifier, nextComposer, RecomposeScopeImplKt.a(changed or 1), defaultMask)
        }
    }
}

fun LotteryMelveDor(
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    hazeState: Z_2,
    modifier: Modifier?,
    onClick: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.p(1251372246)
    // Bits 1, 2, 4, 8 and 16 of defaultMask mark the parameters at positions 0 to 4 that take
    // defaults.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // Bit 8 of changed chooses whether melveDor is compared with S or with k.
        dirty = (if (if ((changed and 8) == 0) restartComposer.S(melveDor) else restartComposer.k(melveDor)) 4 else 2) or changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.S(melveDorState)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.S(hazeState)) 256 else 128)
    }
    val modifierMask: Int = defaultMask and 8
    var modifierValue: Modifier? = modifier
    if (modifierMask != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.S(modifier)) 2048 else 1024)
    }
    val onClickMask: Int = defaultMask and 0x10
    var onClickValue: Function0<Unit>? = onClick
    if (onClickMask != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.k(onClick)) 16384 else 8192)
    }
    // Five two-bit slots, for melveDor, melveDorState, hazeState, modifier and onClick. S or k
    // returning true stores 4, 16 becomes 32, and so on; otherwise 2, 16, 128, 1024 or 8192 is
    // stored. Only the all-unchanged sum 2+16+128+1024+8192 = 9362 lets s() decide the skip.
    if ((dirty and 0x2493) == 9362 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (modifierMask != 0) {
            modifierValue = Modifier.a_5
        }
        if (onClickMask != 0) {
            // Remembered no-op used when no click handler is given.
            restartComposer.T(1499309762)
            var remembered: Any? = restartComposer.f()
            if (remembered === Composer.a.a()) {
                remembered = {}
                restartComposer.J(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            onClickValue = remembered as Function0<Unit>
            restartComposer.H()
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(1251372246, dirty, -1, "com.example.lottery.homepage.ui.compose.LotteryMelveDor (LotteryMelveDor.kt:58)")
        }
        // Only PLACED switches content. IDLE, CONFIRMING and LOADING all stay on the details side,
        // so changes among them do not swap content.
        val placed: Boolean = melveDorState == PlacementState.PLACED
        // The clip is applied outside the animated content, so both the details and the placed
        // view share the same rounded corners.
        val clippedModifier: Modifier = ClipKt.a(modifierValue, RoundedCornerShapeKt.c(AppDimens.cornerRadius()))
        val clickHandler: Function0<Unit>? = onClickValue
        AnimatedContentKt.a(
            placed,
            clippedModifier,
            null,
            null,
            "placement_animation",
            null,
            ComposableLambdaKt.d(599600947, true, { _: AnimatedContentScope, isPlaced: Boolean, contentComposer: Composer, contentChanged: Int ->
                if (ComposerKt.H()) {
                    ComposerKt.Q(599600947, contentChanged, -1, "com.example.lottery.homepage.ui.compose.LotteryMelveDor.<anonymous> (LotteryMelveDor.kt:65)")
                }
                if (isPlaced) {
                    contentComposer.T(-1533248357)
                    MelveDorPlaced(contentComposer, 0)
                    contentComposer.H()
                } else {
                    contentComposer.T(-1533196277)
                    // Only the details content gets the haze modifier; the placed view draws its
                    // own gradient background.
                    val hazeModifier: Modifier = a_2.b(Modifier.a_5, hazeState, null, null, 6, null)
                    // The changed value passed on comes from MelveDorDefaultItem.`$stable`, not
                    // from this function's dirty bits.
                    MelveDorDetails(melveDor, melveDorState, clickHandler, hazeModifier, contentComposer, MelveDorDefaultItem.`$stable`, 0)
                    contentComposer.H()
                }
                if (ComposerKt.H()) {
                    ComposerKt.P()
                }
            }, restartComposer, 54),
            restartComposer,
            1597440,
            44
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.v()
    if (scope != null) {
        // The restart passes the resolved values together with the same defaultMask, so defaulted
        // slots are resolved again on restart.
        val restartModifier: Modifier? = modifierValue
        val restartOnClick: Function0<Unit>? = onClickValue
        scope.a { nextComposer, _ ->
            LotteryMelveDor(melveDor, melveDorState, hazeState, restartModifier, restartOnClick, nextComposer, RecomposeScopeImplKt.a(changed or 1), defaultMask)
        }
    }
}

private fun MelveDorButton(
    onClick: Function0<Unit>?,
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.p(1907193146)
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.k(onClick)) 4 else 2) or changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) restartComposer.S(melveDor) else restartComposer.k(melveDor)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.S(melveDorState)) 256 else 128)
    }
    val modifierMask: Int = defaultMask and 8
    var modifierValue: Modifier = modifier
    if (modifierMask != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.S(modifier)) 2048 else 1024)
    }
    // The body is bypassed only when every slot reports 2 and bit 0 is clear. For example, 2 | 16
    // | 128 | 1024 = 1170, which matches under mask 0x493.
    if ((dirty and 0x493) == 1170 && restartComposer.s()) {
        restartComposer.z()
    } else {
        modifierValue = if (modifierMask != 0) Modifier.a_5 else modifierValue
        if (ComposerKt.H()) {
            ComposerKt.Q(1907193146, dirty, -1, "com.example.lottery.homepage.ui.compose.MelveDorButton (LotteryMelveDor.kt:166)")
        }
        // melveDorState's bits 0x180 shr 6 give 0x6, placed in the first slot because
        // melveDorState is the first argument.
        val buttonText: String = MelveDorButtonKt.melveDorButtonText(melveDorState, melveDor.price, restartComposer, (dirty shr 6) and 0xe)
            .uppercase(Locale.ROOT)
        val buttonColors: ButtonColors
        // Only IDLE and CONFIRMING reach this function, so every non-IDLE state here is CONFIRMING
        // and gets confirmColor.
        if (melveDorState == PlacementState.IDLE) {
            restartComposer.T(776674202)
            val buttonDefaults = ButtonDefaults.a
            val theme = MaterialTheme.a
            val themeChanged: Int = MaterialTheme.b
            val contentColor: Long = theme.a(restartComposer, themeChanged).h()
            buttonColors = buttonDefaults.a(theme.a(restartComposer, themeChanged).l(), contentColor, 0L, 0L, restartComposer, ButtonDefaults.l shl 12, 12)
            restartComposer.H()
        } else {
            restartComposer.T(776874865)
            val buttonDefaults = ButtonDefaults.a
            val contentColor: Long = MaterialTheme.a.a(restartComposer, MaterialTheme.b).l()
            buttonColors = buttonDefaults.a(AppColors.confirmColor(), contentColor, 0L, 0L, restartComposer, ButtonDefaults.l shl 12, 12)
            restartComposer.H()
        }
        ButtonsKt.AppButton(
            onClick,
            buttonText,
            modifierValue,
            false,
            null,
            buttonColors,
            null,
            null,
            restartComposer,
            ((dirty shr 3) and 0x380) or (dirty and 0xe),
            216
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.v()
    if (scope != null) {
        // The modifier captured for restart is the one after the default has been substituted.
        val restartModifier: Modifier = modifierValue
        scope.a { nextComposer, _ ->
            MelveDorButton(onClick, melveDor, melveDorState, restartModifier, nextComposer, RecomposeScopeImplKt.a(changed or 1), defaultMask)
        }
    }
}

private fun MelveDorDetails(
    melveDor: MelveDorDefaultItem,
    melveDorState: PlacementState,
    onClick: Function0<Unit>?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.p(1662747918)
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.S(melveDor) else restartComposer.k(melveDor)) 4 else 2) or changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.S(melveDorState)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.k(onClick)) 256 else 128)
    }
    val modifierMask: Int = defaultMask and 8
    var modifierValue: Modifier = modifier
    if (modifierMask != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.S(modifier)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (modifierMask != 0) {
            modifierValue = Modifier.a_5
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(1662747918, dirty, -1, "com.example.lottery.homepage.ui.compose.MelveDorDetails (LotteryMelveDor.kt:110)")
        }
        // The first call passes mask 2, so only spacingMedium is applied. The second passes mask 5
        // (binary 0101), so only its second argument (spacingMedium) and fourth argument
        // (spacingLarge) are applied.
        val columnModifier: Modifier = SizeKt.f(
            PaddingKt.m(PaddingKt.k(modifierValue, AppDimens.spacingMedium(), 0.0f, 2, null), 0.0f, AppDimens.spacingMedium(), 0.0f, AppDimens.spacingLarge(), 5, null),
            0.0f,
            1,
            null
        )
        val columnPolicy: MeasurePolicy = ColumnKt.a(Arrangement.a.g(), Alignment.a.k(), restartComposer, 0)
        val columnKeyHash: Int = ComposablesKt.a(restartComposer, 0)
        val columnLocals: CompositionLocalMap = restartComposer.E()
        val columnNodeModifier: Modifier = ComposedModifierKt.e(restartComposer, columnModifier)
        val columnNode = ComposeUiNode.f_4
        val columnFactory: Function0<*> = columnNode.a()
        // Emits the column layout node.
        if (restartComposer.t() == null) {
            ComposablesKt.c()
        }
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.w(columnFactory)
        } else {
            restartComposer.G()
        }
        val columnUpdater: Composer = Updater.a(restartComposer)
        Updater.b(columnUpdater, columnPolicy, columnNode.c())
        Updater.b(columnUpdater, columnLocals, columnNode.e())
        val setColumnKeyHash: Function2<*, *, *> = columnNode.b()
        // The key hash is written on first insertion or when it differs from the stored value, and
        // not otherwise.
        if (columnUpdater.m() || columnUpdater.f() != columnKeyHash) {
            columnUpdater.J(columnKeyHash)
            columnUpdater.y(columnKeyHash, setColumnKeyHash)
        }
        Updater.b(columnUpdater, columnNodeModifier, columnNode.d())
        val columnScope: ColumnScope = ColumnScopeInstance.a
        AutoScaleTextKt.AutoScaleText(
            AnnotatedString(melveDor.title, null, null, 6, null),
            null,
            MaterialTheme.a.c(restartComposer, MaterialTheme.b).c(),
            ColorResources_androidKt.a(ColorIds.textPrimary, restartComposer, 0),
            0,
            0,
            null,
            restartComposer,
            0,
            114
        )
        M_2.a(F.h_2.a(columnScope, Modifier.a_5, 1.0f, false, 2, null), restartComposer, 0)
        // This group wraps the whole bullet loop and is closed by the H() after it. An empty
        // bulletPoints list still opens and closes the group.
        restartComposer.T(950184012)
        for (line in melveDor.bulletPoints) {
            val rowModifier: Modifier = SizeKt.h(Modifier.a_5, 0.0f, 1, null)
            val rowAlignment = Alignment.a.i()
            val rowPolicy: MeasurePolicy = RowKt.b(Arrangement.a.f(), rowAlignment, restartComposer, 48)
            val rowKeyHash: Int = ComposablesKt.a(restartComposer, 0)
            val rowLocals: CompositionLocalMap = restartComposer.E()
            val rowNodeModifier: Modifier = ComposedModifierKt.e(restartComposer, rowModifier)
            val rowNode = ComposeUiNode.f_4
            val rowFactory: Function0<*> = rowNode.a()
            // Emits one row per bullet line.
            if (restartComposer.t() == null) {
                ComposablesKt.c()
            }
            restartComposer.r()
            if (restartComposer.m()) {
                restartComposer.w(rowFactory)
            } else {
                restartComposer.G()
            }
            val rowUpdater: Composer = Updater.a(restartComposer)
            Updater.b(rowUpdater, rowPolicy, rowNode.c())
            Updater.b(rowUpdater, rowLocals, rowNode.e())
            val setRowKeyHash: Function2<*, *, *> = rowNode.b()
            if (rowUpdater.m() || rowUpdater.f() != rowKeyHash) {
                rowUpdater.J(rowKeyHash)
                rowUpdater.y(rowKeyHash, setRowKeyHash)
            }
            Updater.b(rowUpdater, rowNodeModifier, rowNode.d())
            val rowScope = RowScopeInstance.a
            // defaultMask 1 makes BulletPoint replace the null modifier with Modifier.a_5.
            BulletPoint(null, restartComposer, 0, 1)
            AutoScaleTextKt.AutoScaleText(
                j_2.d(AnnotatedString.w, line, null, null, 6, null),
                null,
                MaterialTheme.a.c(restartComposer, MaterialTheme.b).a(),
                ColorResources_androidKt.a(ColorIds.textPrimary, restartComposer, 0),
                0,
                0,
                null,
                restartComposer,
                0,
                114
            )
            // This must stay inside the loop, because every row started with r() needs its own
            // matching Q().
            restartComposer.Q()
        }
        restartComposer.H()
        val companionModifier = Modifier.a_5
        M_2.a(F.h_2.a(columnScope, companionModifier, 1.0f, false, 2, null), restartComposer, 0)
        // Details appear only when isPlaced is false, but melveDorState comes from the outer call.
        // While the content switches to placed, this outgoing content can see PLACED, and then it
        // shows neither button nor indicator.
        when (melveDorState) {
            // Each branch opens T with its own key and closes it with H() in the same branch.
            // Keeping the keys distinct keeps the branches apart.
            PlacementState.IDLE, PlacementState.CONFIRMING -> {
                restartComposer.T(950202920)
                val buttonModifier: Modifier = SizeKt.h(companionModifier, 0.0f, 1, null)
                // This remaps slots for MelveDorButton's order. onClick bits 0x180 shr 6 become
                // 0x6, the first slot. melveDor 0x6 shl 3 becomes 0x30, the second. melveDorState
                // 0x30 shl 3 becomes 0x180, the third. The modifier slot is marked 0xc00.
                val buttonChanged: Int = ((dirty shr 6) and 0xe) or 0xc00 or (MelveDorDefaultItem.`$stable` shl 3)
                val shiftedDirty: Int = dirty shl 3
                MelveDorButton(onClick, melveDor, melveDorState, buttonModifier, restartComposer, buttonChanged or (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 0)
                restartComposer.H()
            }
            PlacementState.LOADING -> {
                restartComposer.T(950211075)
                ProgressIndicators.LoadingIndicator(
                    columnScope.b(SizeKt.p(PaddingKt.i(companionModifier, AppDimens.spacingMedium()), Dp.k(24.0f)), Alignment.a.g()),
                    restartComposer,
                    0,
                    0
                )
                restartComposer.H()
            }
            PlacementState.PLACED -> {
                // PLACED still opens and closes a group of its own, so moving between states
                // changes groups the same way as the other branches.
                restartComposer.T(-607987216)
                restartComposer.H()
            }
        }
        // This closes the column started by r() before the title. Any early return between the two
        // would leave it open.
        restartComposer.Q()
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.v()
    if (scope != null) {
        val restartModifier: Modifier = modifierValue
        scope.a { nextComposer, _ ->
            MelveDorDetails(melveDor, melveDorState, onClick, restartModifier, nextComposer, RecomposeScopeImplKt.a(changed or 1), defaultMask)
        }
    }
}

private fun MelveDorPlaced(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.p(-1045509975)
    // With no parameters, changed == 0 is the only skip condition.
    if (changed == 0 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (ComposerKt.H()) {
            ComposerKt.Q(-1045509975, changed, -1, "com.example.lottery.homepage.ui.compose.MelveDorPlaced (LotteryMelveDor.kt:79)")
        }
        val gradient: Brush = Brush.Companion.b(
            Brush.b,
            listOf(Color.h(placedGradientStart), Color.h(placedGradientEnd)),
            0.0f,
            0.0f,
            0,
            14,
            null
        )
        val columnModifier: Modifier = BackgroundKt.b(Modifier.a_5, gradient, null, 0.0f, 6, null)
        val arrangement = Arrangement.a
        val spacing: Float = AppDimens.spacingSmall()
        val alignment = Alignment.a
        // Children are spaced by spacingSmall, and the final 48 is the changed value passed with
        // the policy.
        val columnPolicy: MeasurePolicy = ColumnKt.a(arrangement.p(spacing, alignment.i()), alignment.g(), restartComposer, 48)
        val columnKeyHash: Int = ComposablesKt.a(restartComposer, 0)
        val columnLocals: CompositionLocalMap = restartComposer.E()
        val columnNodeModifier: Modifier = ComposedModifierKt.e(restartComposer, columnModifier)
        val columnNode = ComposeUiNode.f_4
        val columnFactory: Function0<*> = columnNode.a()
        // Emits the column layout node.
        if (restartComposer.t() == null) {
            ComposablesKt.c()
        }
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.w(columnFactory)
        } else {
            restartComposer.G()
        }
        val columnUpdater: Composer = Updater.a(restartComposer)
        Updater.b(columnUpdater, columnPolicy, columnNode.c())
        Updater.b(columnUpdater, columnLocals, columnNode.e())
        val setColumnKeyHash: Function2<*, *, *> = columnNode.b()
        if (columnUpdater.m() || columnUpdater.f() != columnKeyHash) {
            columnUpdater.J(columnKeyHash)
            columnUpdater.y(columnKeyHash, setColumnKeyHash)
        }
        Updater.b(columnUpdater, columnNodeModifier, columnNode.d())
        val columnScope = ColumnScopeInstance.a
        ImageKt.a(
            PainterResources_androidKt.c(HomepageDrawables.melveDorPlaced, restartComposer, 0),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            restartComposer,
            48,
            124
        )
        val placedText: String = StringResources_androidKt.d(HomepageStrings.melveDorPlaced, restartComposer, 0)
        val placedStyle: TextStyle = MaterialTheme.a.c(restartComposer, MaterialTheme.b).g()
        val centerAlign: Int = TextAlign.b.a()
        TextKt.b(
            placedText,
            null,
            AppColors.textOnAccent(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.h(centerAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            placedStyle,
            restartComposer,
            0,
            0,
            65018
        )
        restartComposer.Q()
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.v()
    if (scope != null) {
        scope.a { nextComposer, _ -> MelveDorPlaced(nextComposer, RecomposeScopeImplKt.a(changed or 1)) }
    }
}
