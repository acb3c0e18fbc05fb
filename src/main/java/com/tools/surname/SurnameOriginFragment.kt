/*
 * Looks up R.array.tool_surname through LookupFragment, hinted by R.string.tool_surname_hint.
 */
package com.tools.surname

import com.tools.base.LookupFragment
import com.zxwfx.wf.R

class SurnameOriginFragment : LookupFragment(R.array.tool_surname, R.string.tool_surname_hint)
