/*
 * Keeps the typed sum as one string, edits it key by key so it stays well formed, and evaluates it
 * when = is pressed. Each button maps to one character that press interprets, with C clearing and
 * D deleting the last character. The result replaces the string, and isResult decides whether the
 * next key starts afresh or builds on it.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.math.BigDecimal
import java.math.MathContext

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R

/**
 * A small calculator over layout_calculator. × and ÷ are worked out before + and -, and a
 * trailing % divides its number by 100.
 */
class CalculatorView : FrameLayout {

    private var expression = ""
    /**
     * True right after =, also when the string became "Error".
     */
    private var isResult = false
    private val display: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_calculator, this)
        display = findViewById(R.id.et_showview)
        isClickable = true
        val keys = mapOf(
            R.id.btn_0 to '0', R.id.btn_1 to '1', R.id.btn_2 to '2', R.id.btn_3 to '3',
            R.id.btn_4 to '4', R.id.btn_5 to '5', R.id.btn_6 to '6', R.id.btn_7 to '7',
            R.id.btn_8 to '8', R.id.btn_9 to '9', R.id.btn_dot to '.', R.id.btn_plus to '+',
            R.id.btn_min to '-', R.id.btn_mul to '×', R.id.btn_div to '÷', R.id.btn_percent to '%',
            R.id.btn_C to 'C', R.id.btn_del to 'D', R.id.btn_equal to '='
        )
        keys.forEach { (id, key) -> findViewById<View>(id)?.setOnClickListener { press(key) } }
        show()
    }

    private fun press(key: Char) {
        // A result or an error is replaced by a new number, while an operator continues from it.
        if (isResult && (key.isDigit() || key == '.' || key == 'D' || expression == "Error")) {
            expression = ""
        }
        isResult = false
        val last = expression.lastOrNull()
        // The number being typed at the end, e.g. "12+3.5" gives "3.5"; it decides whether a dot
        // or a percent may follow.
        val number = expression.takeLastWhile { it.isDigit() || it == '.' }
        when (key) {
            'C' -> expression = ""
            'D' -> expression = expression.dropLast(1)
            '=' -> calculate()
            '.' -> if (last != '%' && '.' !in number) expression += if (number.isEmpty()) "0." else "."
            '%' -> if (number.isNotEmpty()) expression += "%"
            '+', '-', '×', '÷' -> expression = when {
                // An empty sum takes only a leading minus as it is; other operators start from 0,
                // so "+" gives "0+".
                last == null -> if (key == '-') "-" else "0$key"
                // A lone leading "-" cannot be swapped for another operator; otherwise a second
                // operator replaces the first, so "5+" then × gives "5×".
                last in "+-×÷" -> if (expression.length == 1) "-" else expression.dropLast(1) + key
                else -> expression + key
            }
            else -> if (last != '%') expression = (if (number == "0") expression.dropLast(1) else expression) + key
        }
        show()
    }

    private fun calculate() {
        val text = expression.trimEnd('+', '-', '×', '÷')
        if (text.isEmpty()) return
        expression = try {
            // Rounding to 12 significant digits hides binary error: 0.1+0.2 gives
            // 0.30000000000000004, shown as "0.3". Division by zero and an infinite result both
            // end up as "Error".
            BigDecimal(evaluate(text)).round(MathContext(12)).stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            "Error"
        }
        isResult = true
    }

    /**
     * Reads alternating numbers and operators, then folds × and ÷ into the term before them before
     * adding the terms up: "12+3×4" gives terms 12 and 12, so 24. Only the first number may carry
     * a minus sign.
     */
    private fun evaluate(s: String): Double {
        val numbers = mutableListOf<Double>()
        val ops = mutableListOf<Char>()
        var i = 0
        while (i < s.length) {
            val start = i
            if (i == 0 && s[i] == '-') i++
            while (i < s.length && (s[i].isDigit() || s[i] == '.')) i++
            var n = s.substring(start, i).toDouble()
            if (i < s.length && s[i] == '%') {
                n /= 100
                i++
            }
            numbers.add(n)
            if (i < s.length) ops.add(s[i++])
        }
        val terms = mutableListOf(numbers[0])
        val signs = mutableListOf<Char>()
        ops.forEachIndexed { k, op ->
            val n = numbers[k + 1]
            when (op) {
                '×' -> terms[terms.lastIndex] *= n
                '÷' -> if (n == 0.0) throw ArithmeticException() else terms[terms.lastIndex] /= n
                else -> {
                    terms.add(n)
                    signs.add(op)
                }
            }
        }
        var result = terms[0]
        signs.forEachIndexed { k, op -> result += if (op == '+') terms[k + 1] else -terms[k + 1] }
        return result
    }

    private fun show() {
        display.text = expression.ifEmpty { "0" }
    }
}
