/*
 * Two calls, lock then unlock; implementations choose what each does.
 */
package app.locks

/** Something that can be locked and unlocked, as LockHolder is. */
interface Lockable {
    fun lock()

    fun unlock()
}
