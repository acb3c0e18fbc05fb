/*
 * Looks up the typed key in the nutrient table, showing its value.
 */
package com.tool.cookbook

import com.tools.base.LookupFragment
import com.zxwfx.wf.R

class NutrientContentFragment : LookupFragment(R.array.tool_nutrient, R.string.tool_nutrient_hint)
