package unnamed

import androidx.annotation.StringRes

/**
 * What PackageSafetyChecker.checkDanger found: whether the command is high-risk, the warning text
 * and the safer command that the danger banner offers to copy.
 */
data class DangerResult(val isHighRisk: Boolean, @StringRes val warnRes: Int, @StringRes val safeRes: Int)
