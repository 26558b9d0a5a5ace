/*
 * Adds one reader evaluation, built from a fixed code and result, to a connection record and hands
 * the same record back.
 */
package app.ble.connection

import com.evberel.mibefen_plugin.`object`.dto.logging.ConnectionDto
import com.evberel.mibefen_plugin.`object`.dto.logging.ReaderEvaluation
import com.evberel.mibefen_plugin.`object`.dto.logging.ReaderEvaluationResult

class ReaderEvaluationAppender(
    private val evaluationCode: Int,
    private val evaluationResult: ReaderEvaluationResult
) : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        // The record is changed in place, and the timestamp is read on each call, so reusing this
        // appender adds a new entry each time.
        dto.addReaderEvaluationResult(
            ReaderEvaluation(evaluationCode, evaluationResult, System.currentTimeMillis())
        )
        return dto
    }
}
