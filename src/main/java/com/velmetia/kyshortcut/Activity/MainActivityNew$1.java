package com.velmetia.kyshortcut.Activity;

/**
 * Only the type that the two OnFileResult listeners beside it hold as their parent.
 */
class MainActivityNew$1 {
}
