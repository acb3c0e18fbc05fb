/*
 * A LookupFragment over the tool_garbage table with its own hint text.
 */
package com.melvolix.garbagesort

import com.tools.base.LookupFragment
import com.zxwfx.wf.R

class GarbageSortFragment : LookupFragment(R.array.tool_garbage, R.string.tool_garbage_hint)
