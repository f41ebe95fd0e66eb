/*
 * A BaseMapper that turns UserData into UserEntity using buildUserEntity.
 */
package mapper

import app.codec.UserData
import base.BaseMapper
import app.entity.UserEntity
import app.mapping.UserSummaryMapper

class UserMapper(

    private val userEntityDataMapper: UserSummaryMapper

) : BaseMapper<UserData, UserEntity>() {

    /**
     * A null input gives null without calling the summary mapper.
     */
    override fun map(data: UserData?): UserEntity? = data?.buildUserEntity(
        userEntityDataMapper = userEntityDataMapper
    )

}
