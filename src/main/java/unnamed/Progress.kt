/*
 * Draws progress and editing dialogs, and every function follows the same shape. Each opens with
 * b0 and a fixed key, then packs per-argument change bits into a dirty mask. The body runs only
 * when S accepts that mask; otherwise V is called. Each function ends by giving t()'s result a
 * callback object built from the original arguments. Derived values, such as the parsed fraction,
 * the dismiss handler and the form-field initializers, are read back through P. They are rebuilt
 * only when P returns the y30.a sentinel or when the related argument's bits report a change.
 */
package unnamed

import com.brivetia.ralsavo.R

/**
 * 进度条/加载指示器组件
 * 用于显示操作进度和加载状态
 */
object Progress {

    /**
     * 带进度解析的进度对话框
     * 从文本中解析 "(当前/总数)" 并计算进度比例
     *
     * @param progress 进度文本（格式如 "处理中 (50/100)"）
     */
    @JvmStatic
    fun showParsedProgress(
        progress: String,
        onClick: Function0<*>?,
        composer: f31,
        changed: Int
    ) {
        composer.b0(-686629610)
        // Each argument owns three bits: progress sits at 0x0e and onClick at 0x70. A value of 4
        // or 32 means f or h reported a difference, and 2 or 16 means it reported none. changed
        // supplies bit 0 and any bits the caller already knows.
        val dirty = (if (composer.f(progress)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
        // 0x13 keeps bit 0 plus the low bit of each slot, and the second argument is false only
        // when the result is exactly 18; for example, changed 0 with both arguments unchanged
        // gives 2 or 16 = 18.
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val progressChanged = (dirty and 0xe) == 4
            var percentage = composer.P()
            val empty = y30.a
            // The fraction is recomputed when the text changed or when P returns the y30.a
            // sentinel; otherwise the value read from P is used as is, and the result, null
            // included, is passed to j0.
            if (progressChanged || percentage === empty) {
                // Matches the first "(current/total)" pair of digits anywhere in the text; for
                // example, "处理中 (50/100)" yields 50 and 100.
                val regex = Regex(".*?\\((\\d+)/(\\d+)\\).*")
                // Starts as null, so text with no match or a zero total leaves the value null.
                percentage = null
                val result = regex.find(progress)
                if (result != null) {
                    val (current, total) = result.destructured
                    val totalInt = total.toFloat()
                    // Guards the division: with "(3/0)" the total is 0, so the result stays null
                    // instead of becoming an infinite or NaN fraction.
                    if (totalInt > 0.0f) {
                        // With 50 and 100 this gives 0.5; current is not clamped to total, so
                        // "(150/100)" gives 1.5.
                        percentage = current.toFloat() / totalInt
                    }
                }
                composer.j0(percentage)
            }
            val value = percentage as Float?
            var onDismiss = composer.P()
            // z52(20) is built only when P returns the sentinel, so later calls use the instance
            // read from P instead of creating a new one.
            if (onDismiss === empty) {
                onDismiss = z52(20)
                composer.j0(onDismiss)
            }
            // value, progress and onClick reach the dialog body only through the ns1 object given
            // to yp.g0 with its own key; 390 and 2 are fixed masks.
            ys1.e(
                onDismiss as Function0<*>,
                null,
                yp.g0(-461744161, ns1(value, progress, onClick, 15), composer),
                composer,
                390,
                2
            )
        } else {
            // S rejected the mask, so V is called in place of the body.
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // yr gets the original changed value, not dirty, together with both arguments; nothing
            // is stored when t() returns null.
            scope.d = yr(changed, 29, progress, onClick)
        }
    }

    /**
     * 可选进度条
     * 如果没有指定进度，则显示不确定进度
     *
     * @param percentage 进度百分比
     */
    @JvmStatic
    fun showOptionalProgress(
        percentage: Float?,
        composer: f31,
        changed: Int
    ) {
        composer.b0(1519155756)
        // With a single argument, its bits (4 or 2) plus changed make up the whole mask, and
        // (dirty and 3) equal to 2 means bit 0 is clear and the percentage is unchanged.
        val dirty = (if (composer.f(percentage)) 4 else 2) or changed
        if (composer.S(dirty and 1, (dirty and 3) != 2)) {
            // A known fraction takes the first branch and null takes the second; each branch opens
            // its own a0 key and closes it with p(false), and the two calls must stay paired
            // inside the same branch.
            if (percentage != null) {
                composer.a0(1098813242)
                val modifier = vf3.f(vf3.d(xv1.a, 1.0f), 8.0f)
                val colors = hy.a
                // The last mask keeps the percentage's bits (0x0e) in the first slot and ORs in
                // 0x30 for the second slot; for example, a changed value gives 4 or 0x30 = 0x34.
                oo2.d(
                    percentage,
                    modifier,
                    sf1.O((composer.j(colors) as fy).a, composer),
                    sf1.P((composer.j(colors) as fy).A, composer),
                    composer,
                    (dirty and 0xe) or 0x30
                )
                composer.p(false)
            } else {
                composer.a0(1099222380)
                // No fraction is passed here; colors come from field a of the hy.a value and from
                // vx.f, and 0 and 53 are fixed masks.
                oo2.a(
                    null,
                    sf1.O((composer.j(hy.a) as fy).a, composer),
                    0.0f,
                    sf1.P(vx.f, composer),
                    0,
                    0.0f,
                    composer,
                    0,
                    53
                )
                composer.p(false)
            }
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // k9 receives the original changed value and percentage, tagged 16.
            scope.d = k9(changed, 16, percentage)
        }
    }

    /**
     * 配置文件选择器项
     *
     * @param icon 图标
     * @param title 标题
     * @param description 描述文本
     * @param onClick 点击回调
     */
    @JvmStatic
    fun showProfileItem(
        icon: m91,
        title: String,
        description: String,
        onClick: Function0<*>,
        composer: f31,
        changed: Int
    ) {
        composer.b0(-605033764)
        // There are four three-bit slots: icon at 0x0e, title at 0x70, description at 0x380 and
        // onClick at 0x1c00. Each slot takes its higher value when f or h reports a change.
        val dirty = changed or
            (if (composer.f(icon)) 4 else 2) or
            (if (composer.f(title)) 32 else 16) or
            (if (composer.f(description)) 256 else 128) or
            (if (composer.h(onClick)) 2048 else 1024)
        // 0x493 keeps bit 0 and the low bit of each slot, and 1170 is 2 + 16 + 128 + 1024, meaning
        // all four arguments are unchanged and bit 0 is clear.
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // Shifting right by 6 moves onClick's bits from 0x1c00 down to 0x70, the slot of
            // m53.d's second argument; for example, a changed onClick (2048) becomes 32, and 0xc00
            // is then added.
            m53.d(
                null,
                onClick,
                null,
                yp.g0(-255158033, cf0(icon, title, description, 11), composer),
                composer,
                ((dirty shr 6) and 0x70) or 0xc00,
                5
            )
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ek(icon, title, description, onClick, changed, 8)
        }
    }

    /**
     * 可选操作对话框
     *
     * @param onDismiss 关闭回调
     * @param listener 选项变化监听器
     */
    @JvmStatic
    fun showSelectableAction(
        onDismiss: Function0<*>,
        listener: Function1<*, *>,
        composer: f31,
        changed: Int
    ) {
        composer.b0(711350048)
        // onDismiss is never compared here, so its slot's 2 bit must come from changed; with
        // changed 0 the test below sees 16 or 32, never 18, and the second argument to S is always
        // true.
        val dirty = (if (composer.h(listener)) 32 else 16) or changed
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            ys1.e(onDismiss, null, yp.g0(-342281737, ti1(1, listener), composer), composer, 390, 2)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = yr(changed, 28, onDismiss, listener)
        }
    }

    /**
     * 订阅编辑对话框
     * 用于添加或编辑订阅信息
     *
     * @param name 名称
     * @param url URL地址
     * @param autoUpdateInterval 自动更新间隔
     * @param title 对话框标题，未指定时使用默认标题
     * @param onDismiss 关闭回调
     * @param onConfirm 确认回调
     * @param defaults 使用默认值的参数位掩码
     */
    @JvmStatic
    fun showSubscriptionEditor(
        name: String?,
        url: String?,
        autoUpdateInterval: Int,
        dnsPreResolve: Boolean,
        dnsServer: String?,
        userAgent: String?,
        title: String?,
        onDismiss: Function0<*>,
        onConfirm: Function6<*, *, *, *, *, *, *>,
        composer: f31,
        changed: Int,
        defaults: Int
    ) {
        // interval and preResolve are copied into vars because a default may replace them, and the
        // resolved values are what the form states and dp receive.
        var interval = autoUpdateInterval
        var preResolve = dnsPreResolve
        composer.b0(571231731)
        // Bit 0x01 of defaults marks name as not given, and a defaulted slot gets 6. That value
        // carries the 2 bit, so the skip test treats it as unchanged, and it never equals the 4
        // that the later name test looks for.
        val nameDefault = defaults and 1
        var nameValue = name
        var dirty = if (nameDefault != 0) changed or 6 else changed or (if (composer.f(name)) 4 else 2)
        val urlDefault = defaults and 2
        var urlValue = url
        dirty = if (urlDefault != 0) dirty or 0x30 else dirty or (if (composer.f(url)) 32 else 16)
        val intervalDefault = defaults and 4
        // Slots continue in steps of three bits: url 0x70, interval 0x380, preResolve 0x1c00,
        // dnsServer 0xe000, userAgent 0x70000 and title 0x380000, selected in defaults by 2, 4, 8,
        // 0x10, 0x20 and 0x40.
        dirty = if (intervalDefault != 0) dirty or 0x180 else dirty or (if (composer.d(interval)) 256 else 128)
        val preResolveDefault = defaults and 8
        dirty = if (preResolveDefault != 0) dirty or 0xc00 else dirty or (if (composer.g(preResolve)) 2048 else 1024)
        val dnsServerDefault = defaults and 0x10
        var dnsServerValue = dnsServer
        dirty = if (dnsServerDefault != 0) dirty or 0x6000 else dirty or (if (composer.f(dnsServer)) 16384 else 8192)
        val userAgentDefault = defaults and 0x20
        dirty = if (userAgentDefault != 0) dirty or 0x30000 else dirty or (if (composer.f(userAgent)) 131072 else 65536)
        var titleValue = title
        // A defaulted title always gets 524288, the unchanged value. onConfirm fills the slot at
        // 0x2000000 with 33554432 or 67108864, while onDismiss's slot at 0x1c00000 gets no bits
        // here and depends on changed.
        dirty = dirty or
            (if ((defaults and 0x40) == 0 && composer.f(title)) 1048576 else 524288) or
            (if (composer.h(onConfirm)) 67108864 else 33554432)
        var userAgentValue: String?
        if (composer.S(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            composer.X()
            // When bit 0 of changed is set and B() returns false, no defaults are applied; the
            // passed values are kept, and a defaulted title only has its slot bits cleared.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                userAgentValue = userAgent
            } else {
                // Otherwise every argument flagged in defaults is replaced: name and url become
                // empty strings, interval becomes 0 and preResolve becomes false. dnsServer and
                // userAgent become null, and title takes the profiles_add_subscription string.
                if (nameDefault != 0) {
                    nameValue = ""
                }
                if (urlDefault != 0) {
                    urlValue = ""
                }
                if (intervalDefault != 0) {
                    interval = 0
                }
                if (preResolveDefault != 0) {
                    preResolve = false
                }
                userAgentValue = null
                if (dnsServerDefault != 0) {
                    dnsServerValue = null
                }
                if (userAgentDefault == 0) {
                    userAgentValue = userAgent
                }
                if ((defaults and 0x40) != 0) {
                    titleValue = w53.A(R.string.profiles_add_subscription, composer)
                    dirty = dirty and 0x380000.inv()
                }
            }
            // q() closes the X() opened before the default handling, and both branches above reach
            // it.
            composer.q()

            // 表单状态
            val nameInputs = arrayOf<Any?>(nameValue)
            // Each field follows one pattern. Its initializer is rebuilt when its slot shows a
            // change or P returns the sentinel, then handed to sf1.d0 with a one-element array of
            // the current value, and the result is cast to ty1. For example, a new url sets 32 in
            // 0x70, so v00(urlValue, 4) is made again.
            val nameChanged = (dirty and 0xe) == 4
            var nameInit = composer.P()
            val empty = y30.a
            if (nameChanged || nameInit === empty) {
                nameInit = v00(nameValue, 3)
                composer.j0(nameInit)
            }
            val mutableName = sf1.d0(nameInputs, nameInit as Function0<*>, composer, 0) as ty1

            val urlInputs = arrayOf<Any?>(urlValue)
            val urlChanged = (dirty and 0x70) == 32
            var urlInit = composer.P()
            if (urlChanged || urlInit === empty) {
                urlInit = v00(urlValue, 4)
                composer.j0(urlInit)
            }
            val mutableUrl = sf1.d0(urlInputs, urlInit as Function0<*>, composer, 0) as ty1

            // interval feeds two states, built from dn0 tags 1 and 2 with the same intervalBits
            // test, so both are rebuilt together when interval changes.
            val intervalInputs = arrayOf<Any?>(interval)
            val intervalBits = dirty and 0x380
            val intervalChanged = intervalBits == 256
            var intervalInit = composer.P()
            if (intervalChanged || intervalInit === empty) {
                intervalInit = dn0(interval, 1)
                composer.j0(intervalInit)
            }
            val mutableInterval = sf1.d0(intervalInputs, intervalInit as Function0<*>, composer, 0) as ty1

            val intervalInputs2 = arrayOf<Any?>(interval)
            val intervalChanged2 = intervalBits == 256
            var intervalInit2 = composer.P()
            if (intervalChanged2 || intervalInit2 === empty) {
                intervalInit2 = dn0(interval, 2)
                composer.j0(intervalInit2)
            }
            val mutableInterval2 = sf1.d0(intervalInputs2, intervalInit2 as Function0<*>, composer, 0) as ty1

            val preResolveInputs = arrayOf<Any?>(preResolve)
            val preResolveChanged = (dirty and 0x1c00) == 2048
            var preResolveInit = composer.P()
            if (preResolveChanged || preResolveInit === empty) {
                preResolveInit = pm2(0, preResolve)
                composer.j0(preResolveInit)
            }
            val mutableDnsPreResolve = sf1.d0(preResolveInputs, preResolveInit as Function0<*>, composer, 0) as ty1

            val dnsServerInputs = arrayOf<Any?>(dnsServerValue)
            val dnsServerChanged = (0xe000 and dirty) == 16384
            var dnsServerInit = composer.P()
            if (dnsServerChanged || dnsServerInit === empty) {
                dnsServerInit = v00(dnsServerValue, 5)
                composer.j0(dnsServerInit)
            }
            val mutableDnsServer = sf1.d0(dnsServerInputs, dnsServerInit as Function0<*>, composer, 0) as ty1

            // userAgent likewise feeds two states, built from v00 tags 6 and 2, both keyed on
            // userAgentBits.
            val userAgentInputs = arrayOf<Any?>(userAgentValue)
            val userAgentBits = dirty and 0x70000
            val userAgentChanged = userAgentBits == 131072
            var userAgentInit = composer.P()
            if (userAgentChanged || userAgentInit === empty) {
                userAgentInit = v00(userAgentValue, 6)
                composer.j0(userAgentInit)
            }
            val mutableUserAgent = sf1.d0(userAgentInputs, userAgentInit as Function0<*>, composer, 0) as ty1

            val userAgentInputs2 = arrayOf<Any?>(userAgentValue)
            val userAgentChanged2 = userAgentBits == 131072
            var userAgentInit2 = composer.P()
            if (userAgentChanged2 || userAgentInit2 === empty) {
                userAgentInit2 = v00(userAgentValue, 2)
                composer.j0(userAgentInit2)
            }
            val mutableUserAgent2 = sf1.d0(userAgentInputs2, userAgentInit2 as Function0<*>, composer, 0) as ty1

            val customColors = bp1.b(composer)
            val nameLabel = w53.A(R.string.profiles_name_label, composer)
            val urlLabel = w53.A(R.string.profiles_url_label, composer)
            val intervalLabel = w53.A(R.string.profiles_auto_update_interval, composer)
            // lm2 takes its arguments by position: mutableUserAgent2 comes before
            // mutableUserAgent, and onDismiss is passed both to ys1.e and inside lm2.
            ys1.e(
                onDismiss,
                null,
                yp.g0(
                    1611347964,
                    lm2(
                        titleValue,
                        nameLabel,
                        customColors,
                        mutableName,
                        urlLabel,
                        mutableUrl,
                        mutableInterval,
                        mutableInterval2,
                        mutableUserAgent2,
                        mutableUserAgent,
                        onConfirm,
                        mutableDnsPreResolve,
                        mutableDnsServer,
                        onDismiss,
                        intervalLabel
                    ),
                    composer
                ),
                composer,
                390,
                2
            )
        } else {
            composer.V()
            // userAgentValue must be assigned on this path too, because dp captures it below.
            userAgentValue = userAgent
        }
        val scope = composer.t()
        if (scope != null) {
            // dp gets the resolved values, which can differ from the arguments after defaulting,
            // plus the original changed and defaults.
            scope.d = dp(
                nameValue,
                urlValue,
                interval,
                preResolve,
                dnsServerValue,
                userAgentValue,
                titleValue,
                onDismiss,
                onConfirm,
                changed,
                defaults
            )
        }
    }
}
