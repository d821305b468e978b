/*
 * Drives an animation on target as a resumable state machine, where state records the step to
 * continue from each time o is re-entered. b makes a fresh instance with the same arguments, and j
 * starts it. Variant 0 either settles the value to 0 or keeps moving it to random offsets; any
 * other variant plays a fixed shake that ends at 0.
 */
package app.ui2

class ShakeAnimationTask(
    val trigger: Boolean,
    val target: s.d_2,
    completion: b8.d_2?,
    val variant: Int
) : d8.j(2, completion), l8.e_2 {
    var state: Int = 0

    override fun b(completion: b8.d_2?, value: Any?): b8.d_2 {
        return ShakeAnimationTask(trigger, target, completion, variant)
    }

    override fun j(scope: Any?, completion: Any?): Any? {
        return (b(completion as b8.d_2?, scope) as ShakeAnimationTask).o(Unit)
    }

    override fun o(result: Any?): Any? {
        val suspended = c8.a_2.COROUTINE_SUSPENDED
        when (this.variant) {
            0 -> {
                val step = this.state
                if (step != 0 && step != 1 && step != 2) {
                    m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                n0.d_2.I(result)
                if (step == 2) {
                    return Unit
                }
                // Resuming in state 2 finishes. State 0 with trigger settles to 0, while state 0
                // without trigger, or state 1, enters the loop.
                if (step == 0 && this.trigger) {
                    // Retour à 0 en 300 ms
                    this.state = 2
                    if (s.d_2.c(this.target, 0.0f, s.e_2.m(300, 0, null, 6), null, this, 12) == suspended) {
                        return suspended
                    }
                    return Unit
                }
                // Oscillation sans fin tant que l'animation n'est pas suspendue
                do {
                    val random = p8.d_2.e
                    // nextFloat lies in [0, 1), so 0.25 gives 0.25 * 12 - 6 = -3.0. Setting state
                    // to 1 makes a resume land back in this loop.
                    val offset = random.c().nextFloat() * 12.0f - 6.0f // Décalage aléatoire entre [-6 ; +6]
                    val duration = random.b()
                    this.state = 1
                } while (s.d_2.c(this.target, offset, s.e_2.m(duration, 0, s.z_2.a, 2), null, this, 12) != suspended)
                return suspended
            }

            else -> {
                var step = this.state
                if (step != 0 && step != 1 && step != 2 && step != 3 && step != 4) {
                    m1.n_2.s("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                n0.d_2.I(result)
                if (step == 4) {
                    return Unit
                }
                // With trigger the value goes to 3, then to -3 over twice the time because that
                // leg spans 6, then to 0: 120 + 240 + 120 = 480. Each step sets state before its
                // call, so a resume continues at the next step.
                if (step == 0) {
                    if (this.trigger) {
                        this.state = 1
                        if (s.d_2.c(this.target, 3.0f, s.e_2.m(120, 0, s.z_2.d, 2), null, this, 12) == suspended) { // secousse 1
                            return suspended
                        }
                        step = 1
                    } else {
                        // Sans déclenchement, on remet seulement la valeur à 0
                        step = 3
                    }
                }
                if (step == 1) {
                    this.state = 2
                    if (s.d_2.c(this.target, -3.0f, s.e_2.m(240, 0, s.z_2.d, 2), null, this, 12) == suspended) { // secousse 2
                        return suspended
                    }
                    step = 2
                }
                if (step == 2) {
                    this.state = 3
                    if (s.d_2.c(this.target, 0.0f, s.e_2.m(120, 0, s.z_2.d, 2), null, this, 12) == suspended) {
                        return suspended
                    }
                }
                // Without trigger, or when resumed in state 3, only e is called with 0.
                this.state = 4
                if (this.target.e(this, 0.0f) != suspended) {
                    return Unit
                }
                return suspended
            }
        }
    }
}
